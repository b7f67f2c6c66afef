package jutils.thread;

import jutils.CancelToken;
import jutils.TaskHandle;
import jalrotor.models.Callback;

/**
 * Asynchronously computes an output value for an input.
 *
 * @param <I>
 * @param <O>
 */
public interface AsyncProcessor<I, O> {
	/**
	 * Should call callback.execute([computed value]) when ready.
	 * If the context is cancelled callback should not be invoked.
	 */
	void process(I input, CancelToken context, Callback<O> callback);

	/** Processes the input under the handle of the task that runs it. */
	default void process(I input, TaskHandle handle, Callback<O> callback) {
		process(input, (CancelToken) handle, callback);
	}

}
