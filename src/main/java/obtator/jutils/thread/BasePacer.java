package obtator.jutils.thread;

import java.util.concurrent.atomic.AtomicInteger;

import jutils.thread.ThreadPool;

/**
 * A scheduler that runs its task on the shared pacer pool instead of the Swing thread. With
 * fireFirst the first start runs the task at once; at most maxScheduled runs wait in the pool
 * (-1: no limit).
 */
public class BasePacer extends Scheduler
{
	private static final ThreadPool POOL = ThreadPool.create("Pacer", Math.max(2, Runtime.getRuntime().availableProcessors()));
	private final boolean fireFirst;
	private final int maxScheduled;
	private final AtomicInteger scheduled = new AtomicInteger();
	private boolean started;

	protected BasePacer(Runnable task, int delay, boolean fireFirst, int maxScheduled)
	{
		super(task, delay);
		this.fireFirst = fireFirst;
		this.maxScheduled = maxScheduled;
	}

	protected static ThreadPool getPool()
	{
		return POOL;
	}

	@Override
	public void start()
	{
		boolean first;

		synchronized (this)
		{
			first = !started;
			started = true;
		}

		if (first && fireFirst)
		{
			fire();
		}
		else
		{
			super.start();
		}
	}

	/** Hands the task to the pool, unless maxScheduled runs are already waiting there. */
	@Override
	protected void fire()
	{
		if (maxScheduled >= 0 && scheduled.get() >= maxScheduled)
		{
			return;
		}

		scheduled.incrementAndGet();
		POOL.execute(new Runnable()
		{
			@Override
			public void run()
			{
				scheduled.decrementAndGet();
				task.run();
			}
		});
	}
}
