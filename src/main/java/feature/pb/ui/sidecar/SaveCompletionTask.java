package feature.pb.ui.sidecar;

import jutils.async.AsyncResultHandler;

import trader.order.OrderThreads;

/**
 * Opens the template first, then queues onComplete on the order executor; on failure neither step
 * runs.
 */
class SaveCompletionTask extends AsyncResultHandler<Boolean> {
	SaveCompletionTask(AsyncRunnableExecutor model2, Runnable runnable) {
		super();
		model = model2;
		onComplete = runnable;
	}

	final Runnable onComplete;
	final AsyncRunnableExecutor model;

	@Override
	public void onSuccess(Boolean e) {
		model.owner.openTemplate(model.template, model.callback);
		OrderThreads.EXECUTOR.execute(onComplete);
	}

	@Override
	public void onFailure(Throwable t) {
	}

}
