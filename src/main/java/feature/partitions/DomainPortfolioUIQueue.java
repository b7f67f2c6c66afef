/*
 * Queue description for the portfolio UI updates of one partition task, with each instance
 * numbered from a counter shared on PartitionTask.
 */
package feature.partitions;

import jclient.action.QueueProvider;

import jutils.thread.BoundedQueue;

// describes the queue for domain portfolio UI updates
class DomainPortfolioUIQueue implements QueueProvider<Object> {

	final PartitionTask owner;
	private final int sequence;

	DomainPortfolioUIQueue(PartitionTask owner_) {
		owner = owner_;
		// Incrementing the shared counter gives each new provider its own id.
		sequence = PartitionTask.queueCounter.incrementAndGet();
	}

	@Override
	public int getId() {
		return sequence;
	}

	@Override
	public String getName() {
		return "DomainPortfolioUIQueue";
	}

	@Override
	public BoundedQueue<Object> createQueue() {
		// Each call builds a new queue wired to the owner's update handler.
		return new BoundedQueue<>(50, PartitionTask.getUpdateHandler(owner));
	}
	

}
