/*
 * Callback run when a refresh of the builder's model ends. It enqueues a CallbackNotifier on the
 * builder's notify queue, carrying the model itself or, on failure, a new error partition.
 */
package feature.partitions;

import jalrotor.models.Callback;

import ixnorel.ErrorMessage;
import ixnorel.ErrorMessages;

import jutils.ErrorLog;
import jutils.thread.TaskQueue;

class DomainRefreshCallback implements Callback<Boolean> {
	final InvestmentModelBuilder owner;

	DomainRefreshCallback(final InvestmentModelBuilder owner) {
		this.owner = owner;
	}

	/**
	 * Notifies the model's callback of a finished refresh.
	 * 
	 * @param loaded the loading indicator
	 */
	@Override
	public void execute(final Boolean loaded) {
		final TaskQueue queue = InvestmentModelBuilder.getNotifyQueueOf(owner);

		if (queue != null) {
			final Partition model;

			// A null result counts as failure, as false does; the error partition keeps the
			// model's account spec and holds a LOAD_FAILED message.
			if (loaded == null || !loaded.booleanValue()) {
				model = new Partition(InvestmentModelBuilder.getModel(owner).getAccountSpec(), ErrorLog.listOf(new ErrorMessage[] { ErrorMessages.LOAD_FAILED }));
			} else {
				model = InvestmentModelBuilder.getModel(owner);
			}

			queue.enqueue(new CallbackNotifier(model, InvestmentModelBuilder.getModelCallback(owner)));
		}
	}

}
