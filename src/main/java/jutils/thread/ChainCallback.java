/*
 * Receives the first stage's result and feeds it to the second stage, passing the same token and
 * final callback. It stops if the token was cancelled.
 */
package jutils.thread;

import jutils.CancelToken;
import jalrotor.models.Callback;

class ChainCallback<B, O> implements Callback<B> {
	final CancelToken filter;
	final Callback<O> next;
	final ChainedProcessor owner;

	ChainCallback(ChainedProcessor processor, CancelToken context, Callback<O> callback) {
		this.owner = processor;
		this.filter = context;
		this.next = callback;
	}

	@Override
	public void execute(B value) {
		if (filter.isCancelled() ) {
			return;
		}
		owner.second.process(value, filter, next);
	}
}
