/*
 * Async result handler that, on success, has the executor's owner apply the executor's orders to
 * its account and then queues the completion runnable on the order executor; a failure does
 * nothing.
 */
package feature.pb.ui.sidecar;

import jutils.async.AsyncResultHandler;

import trader.order.OrderThreads;

class ApplyAndRunTask extends AsyncResultHandler<Boolean> {
	ApplyAndRunTask(AsyncExecutor generateOrderAsyncExecutor,
			Runnable runnable) {
		super();
		model = generateOrderAsyncExecutor;
		onComplete = runnable;
	}

	final Runnable onComplete;
	final AsyncExecutor model;

	@Override
	public void onSuccess(Boolean e) {
		model.owner.applyOrders(model.account, model.orders);
		OrderThreads.EXECUTOR.execute(onComplete);
	}

	@Override
	public void onFailure(Throwable t) {
	}

}
