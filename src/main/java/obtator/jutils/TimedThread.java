package obtator.jutils;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * A named thread that waits in steps of time and stops waiting when it is interrupted.
 */
public class TimedThread extends Thread
{
	private static final AtomicInteger serial = new AtomicInteger();

	public TimedThread(String name)
	{
		super(name);
	}

	public TimedThread(Runnable task, String name)
	{
		super(task, name);
	}

	/** A unique thread name: the base name and a serial number, e.g. "SplashTimer-3". */
	public static String create(String name)
	{
		return name + "-" + serial.incrementAndGet();
	}

	/**
	 * Sleeps; false when the sleep was interrupted, and the thread then keeps its interrupt flag.
	 */
	public boolean waitMillis(long millis)
	{
		try
		{
			Thread.sleep(millis);

			return true;
		}
		catch (InterruptedException e)
		{
			Thread.currentThread().interrupt();

			return false;
		}
	}

	public boolean pause(int millis)
	{
		return waitMillis(millis);
	}
}
