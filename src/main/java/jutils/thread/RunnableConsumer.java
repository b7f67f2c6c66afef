/*
 * PoolCleanerThreadBase specialization whose tasks are Runnables, each simply run by runTask.
 * Constructors fill an omitted thread group or owner with null. Only the last constructor passes a
 * daemon flag.
 */
package jutils.thread;

public class RunnableConsumer extends PoolCleanerThreadBase<Runnable> {
	public RunnableConsumer(String name) {
		this(null, name, null);
	}

	public RunnableConsumer(ThreadGroup group, String name) {
		this(group, name, null);
	}

	public RunnableConsumer(String name, Object lockObject) {
		this(null, name, lockObject);
	}

	@Override
	protected void runTask(Runnable task) throws Exception {
		task.run();
	}

	public RunnableConsumer(ThreadGroup group, String name, Object owner) {
		super(name, group, owner);
	}

	public RunnableConsumer(String name, Object owner, boolean daemon) {
		super(name, null, owner, daemon);
	}
}
