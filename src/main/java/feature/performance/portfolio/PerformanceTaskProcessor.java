package feature.performance.portfolio;

import jutils.thread.BoundedQueue;

/**
 * Runs the steps of a portfolio performance calculation one after the other, later on the UI
 * thread. After destroy, queued and new steps are dropped.
 */
final class PerformanceTaskProcessor
{
	private static final int CAPACITY = 100;

	private final BoundedQueue<PerformanceTask> queue = new BoundedQueue<PerformanceTask>(CAPACITY, new PerformanceTaskHandler(this));
	private volatile boolean destroyed;

	void submit(PerformanceTask task)
	{
		queue.add(task);
	}

	void destroy()
	{
		destroyed = true;
		queue.destroy();
	}

	static void handleTask(PerformanceTaskProcessor processor, PerformanceTask task)
	{
		if (!processor.destroyed)
		{
			task.perform();
		}
	}
}
