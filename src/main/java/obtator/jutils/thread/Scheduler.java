package obtator.jutils.thread;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.Timer;

import jutils.thread.Switchable;

/**
 * Runs a task on the Swing thread after a delay, once or every period. start restarts the
 * delay, so repeated starts run the task once, after the last one; trigger and schedule leave a
 * pending run alone, so calls within the delay share one run.
 */
public class Scheduler implements Switchable, ActionListener
{
	protected final Runnable task;
	private final Timer timer;
	private volatile boolean enabled = true;

	protected Scheduler(Runnable task, int delay)
	{
		this(task, delay, 0);
	}

	/**
	 * A period above 0 repeats the task every period milliseconds after the first delay.
	 */
	protected Scheduler(Runnable task, int delay, int period)
	{
		this.task = task;
		this.timer = new Timer(period > 0 ? period : delay, this);
		this.timer.setInitialDelay(delay);
		this.timer.setRepeats(period > 0);
	}

	public static Scheduler create(int delay, Runnable task)
	{
		return new Scheduler(task, delay);
	}

	public static Scheduler create(int delay, int period, Runnable task)
	{
		return new Scheduler(task, delay, period);
	}

	/** Creates and starts a one-shot scheduler. */
	public static Scheduler schedule(int delay, Runnable task)
	{
		Scheduler s = new Scheduler(task, delay);

		s.start();

		return s;
	}

	public static void runLater(int delay, Runnable task)
	{
		schedule(delay, task);
	}

	/** Null-safe cancel. */
	public static void cancel(Scheduler s)
	{
		if (s != null)
		{
			s.cancel();
		}
	}

	/** Starts the delay again from now. */
	public void start()
	{
		if (enabled)
		{
			timer.restart();
		}
	}

	public void restart()
	{
		start();
	}

	/** Starts the delay unless a run is already pending. */
	public void schedule()
	{
		if (enabled && !timer.isRunning())
		{
			timer.start();
		}
	}

	@Override
	public void trigger()
	{
		schedule();
	}

	public void stop()
	{
		timer.stop();
	}

	public void cancel()
	{
		timer.stop();
	}

	@Override
	public void destroy()
	{
		enabled = false;
		timer.stop();
	}

	/** Disabled, the scheduler drops its pending run and ignores starts. */
	@Override
	public void setEnabled(boolean enabled)
	{
		this.enabled = enabled;

		if (!enabled)
		{
			timer.stop();
		}
	}

	public boolean isPending()
	{
		return timer.isRunning();
	}

	public void setDelays(int delay, int period)
	{
		timer.setInitialDelay(delay);
		timer.setDelay(period > 0 ? period : delay);
		timer.setRepeats(period > 0);
	}

	public int getDelay()
	{
		return timer.getInitialDelay();
	}

	@Override
	public void actionPerformed(ActionEvent e)
	{
		if (enabled)
		{
			fire();
		}
	}

	/** Runs the task; called on the Swing thread when the delay ends. */
	protected void fire()
	{
		task.run();
	}
}
