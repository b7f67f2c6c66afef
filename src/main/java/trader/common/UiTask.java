package trader.common;

/**
 * A piece of work to run on the event thread.
 */
public interface UiTask {
	void execute();
}
