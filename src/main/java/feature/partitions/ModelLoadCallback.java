/*
 * Callback run when a model's attributes finish loading. On failure it first tells the fallback
 * listener the spec name and display name. Then it enqueues a CallbackNotifier carrying the model,
 * or a LOAD_FAILED error partition, as the refresh callback does.
 */
package feature.partitions;

import jalrotor.models.Callback;

import ixnorel.ErrorMessage;
import ixnorel.ErrorMessages;

import jfix.ModelLoadListener;

import jutils.ErrorLog;
import jutils.thread.TaskQueue;

class ModelLoadCallback implements Callback<Boolean> {
	final ModelLoadListener fallback;
	final InvestmentModelBuilder owner;

	ModelLoadCallback(final InvestmentModelBuilder owner, final ModelLoadListener fallback) {
		this.owner = owner;
		this.fallback = fallback;
	}

	/**
	 * Notifies the model's callback of the attribute loading.
	 * 
	 * @param loaded whether the attributes were loaded
	 */
	@Override
	public void execute(final Boolean loaded) {
		final ModelLoadListener callback = this.fallback;
		// The fallback is optional; a null or false result both count as a failed load.
		if (callback != null && (loaded == null || !loaded.booleanValue())) {
			callback.onLoadFailed(InvestmentModelBuilder.getModel(owner).getAccountSpec().getName(), InvestmentModelBuilder.getModel(owner).getDisplayName());
		}

		final TaskQueue queue = InvestmentModelBuilder.getNotifyQueueOf(owner);

		// Without a notify queue no notification is sent, though the fallback has already been
		// told.
		if (queue != null) {
			final Partition model;

			if (loaded == null || !loaded.booleanValue()) {
				model = new Partition(InvestmentModelBuilder.getModel(owner).getAccountSpec(), ErrorLog.listOf(new ErrorMessage[] { ErrorMessages.LOAD_FAILED }));
			} else {
				model = InvestmentModelBuilder.getModel(owner);
			}

			queue.enqueue(new CallbackNotifier(model, InvestmentModelBuilder.getModelCallback(owner)));
		}
	}

}
