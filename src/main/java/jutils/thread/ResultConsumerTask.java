/*
 * PoolCleanerThreadBase specialization that hands each task value to a ResultConsumer. The shorter
 * constructor passes a null thread group.
 */
package jutils.thread;

public class ResultConsumerTask<R> extends PoolCleanerThreadBase<R> {
	private final ResultConsumer<R> consumer;

	public ResultConsumerTask(String name, Object owner, ResultConsumer<R> consumer, ThreadGroup threadGroup) {
		super(name, threadGroup, owner);
		this.consumer = consumer;
	}

	public ResultConsumerTask(String name, Object owner, ResultConsumer<R> consumer) {
		this(name, owner, consumer, null);

	}

	@Override
	protected void runTask(R task) throws Exception {
		// Any exception from the consumer propagates to the base class caller.
		consumer.consume(task);
	}
}
