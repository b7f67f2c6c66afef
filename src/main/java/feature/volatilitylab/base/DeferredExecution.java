/*
 * Wraps one handler.handle(request, callback) call as a Runnable, so the call can be queued and
 * run later.
 */
package feature.volatilitylab.base;

import jalrotor.models.Callback;

class DeferredExecution implements Runnable {
	final Object request;
	final Callback listener;
	final RequestHandler handler;

	DeferredExecution(RequestHandler handler, Object obj, Callback callback) {
		this.handler = handler;
		this.request = obj;
		this.listener = callback;
	}

	@Override
	public void run() {
		handler.handle(request, listener);
	}
}
