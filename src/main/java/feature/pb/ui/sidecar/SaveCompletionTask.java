package feature.pb.ui.sidecar;

import feature.backtesting.data.BacktestingToolDataManager;

import jutils.async.AsyncResultHandler;

import trader.order.OrderThreads;

/**
 * Makes the saved template the active one first, then queues onComplete on the order executor; on failure neither step
 * runs.
 */
class SaveCompletionTask extends AsyncResultHandler<Boolean> {
	SaveCompletionTask(AsyncRunnableExecutor model, Runnable runnable) {
		super();
		this.model = model;
		onComplete = runnable;
	}

	final Runnable onComplete;
	final AsyncRunnableExecutor model;

	@Override
	public void onSuccess(Boolean e) {
		BacktestingToolDataManager.getInstance().getContextCache().select(model.template, model.sidecar);
		OrderThreads.EXECUTOR.execute(onComplete);
	}

	@Override
	public void onFailure(Throwable t) {
	}

}
