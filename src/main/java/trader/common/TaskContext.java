package trader.common;

/**
 * What a tab task runs in: the tab frame that runs it.
 */
public interface TaskContext {
}
