package jutils.thread;

import jutils.Batch;
import obtator.jutils.thread.BasePacer;
import obtator.jutils.thread.Scheduler;

/**
 * Pacer that throttles the execution based on the size of the worker pool.
 * The same as BasePacer, but instead of running on the first period or when the
 * batch exceeds twice the pool size, it only reschedules.
 */
public class ThrottledPacer extends BasePacer {
	private Batch batch;
	
	private ThrottledPacer(Runnable run, int delay, boolean fireFirst, int maxScheduled) {
		super(run, delay, fireFirst, maxScheduled);
	}
	
	/**
	 * Will start/restart the task
	 */
	@Override
	public void start() {
		// The first start only creates the batch and schedules.
		if (batch == null) {
			batch = Batch.create();
			schedule();
			return;
		} else if (batch.size() > maxBatchSize()) {
			batch.clear();
			schedule();
			return;
		}
		// Otherwise the batch is reset and the base start logic runs.
		batch.clear();
		
		super.start();
	}
	
	private int maxBatchSize() {
		return 2 * getPool().size();
	}
	
	public static Scheduler create(int delay, Runnable run) {
		return new ThrottledPacer(run, delay, false, -1);
	}
	
}
