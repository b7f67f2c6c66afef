package feature.partitions;

import jclient.action.QueueAction;

import jutils.thread.BoundedQueue;

class DomainQueueAction implements QueueAction<Object> {
	private final int queueId;
	final InvestmentModelBuilder owner;

	DomainQueueAction(InvestmentModelBuilder owner) {
		this.owner = owner;
		// Each instance takes the next value of the shared counter, so no two instances get the
		// same id.
		queueId = PortfolioTotalsManager.queueCounter.incrementAndGet();
	}

	/**
	 * Returns the queue id.
	 * 
	 * @return the queue id
	 */
	@Override
	public int getId() {
		return this.queueId;
	}

	/**
	 * Returns the queue name.
	 * 
	 * @return the name
	 */
	@Override
	public String getName() {
		return "DomainPortfolioUIQueue";
	}

	/**
	 * Returns the queue implementation.
	 * 
	 * @return the queue
	 */
	@Override
	public BoundedQueue<Object> createQueue() {
		// Every call builds a new queue with a bound of 50, run by the owner's queue runner.
		return new BoundedQueue<Object>(50, InvestmentModelBuilder.getQueueRunner(owner));
	}

}
