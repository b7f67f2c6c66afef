package jutils.thread;

import jutils.CancelToken;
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

}
