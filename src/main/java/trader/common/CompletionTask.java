package trader.common;

/**
 * Work that runs once a multi-step job has finished, with the values that the job left.
 */
public interface CompletionTask {
	void execute(ContextSpace context);
}
