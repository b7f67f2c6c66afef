/*
 * Runnable that calls InvestmentModelBuilder.runSubmit for its owner, so the submission can be
 * scheduled.
 */
package feature.partitions;

class QueueFlushTask implements Runnable {
	final InvestmentModelBuilder owner;

	QueueFlushTask(InvestmentModelBuilder owner) {
		this.owner = owner;
	}

	/**
	 * Runs the queue submission.
	 */
	@Override
	public void run() {
		InvestmentModelBuilder.runSubmit(owner);
	}

}
