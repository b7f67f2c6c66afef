/*
 * Runs two AsyncProcessors in sequence, as built by Parallel.compose. The first stage's callback
 * is a ChainCallback, which starts the second stage with the first stage's output.
 */
package jutils.thread;

import jutils.CancelToken;
import jalrotor.models.Callback;

final class ChainedProcessor<I, B, O> implements AsyncProcessor<I, O> {
	final AsyncProcessor first;
	final AsyncProcessor second;

	ChainedProcessor(AsyncProcessor<I, B> processorB, AsyncProcessor<B, O> processorC) {
		this.first = processorB;
		this.second = processorC;
	}

	@Override
	public void process(I input, CancelToken context, Callback<O> callback) {
		// A cancelled token stops the chain before either stage runs.
		if (context.isCancelled() ) {
			return;
		}
		first.process(input, context, new ChainCallback<B, O>(this, context, callback));
	}
}
