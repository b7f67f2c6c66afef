/*
 * Describes the DomainPortfolioUIQueue action: each instance takes a fresh id from the shared
 * PartitionTask counter and creates a BoundedQueue built with 50 and the owner's queue handler.
 */
package feature.partitions;

import jclient.action.QueueAction;

import jutils.thread.BoundedQueue;

class PortfolioUIQueueAction implements QueueAction<Object> {

	private final int actionId;
	private final PortfolioManager owner;

	PortfolioUIQueueAction(PortfolioManager owner) {
		this.owner = owner;
		// Incremented once per construction, so each action made gets a distinct id.
		this.actionId = PartitionTask.tasksInProgress.incrementAndGet();
	}

	@Override
	public int getId() {
		return actionId;
	}

	@Override
	public String getName() {
		return "DomainPortfolioUIQueue";
	}

	@Override
	public BoundedQueue<Object> createQueue() {
		return new BoundedQueue<Object>(50, PortfolioManager.getQueueHandler(this.owner));
	}
}
