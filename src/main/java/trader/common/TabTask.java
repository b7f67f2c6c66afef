package trader.common;

/**
 * Work that a tab frame runs for its tabs.
 */
public interface TabTask {
	void execute(TaskContext context);
}
