/*
 * Collects items into time buckets keyed by a rounded-down timestamp, and hands each bucket's list
 * to the consumer once, when its timer fires. add() creates a bucket's list and its Scheduler
 * together, under the timers monitor. BucketFlusher takes both out under that same monitor, so the
 * two maps always hold the same keys.
 */
package jutils.thread;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import jutils.ErrorLog;
import jutils.ValueCallback;
import obtator.jutils.thread.Scheduler;
import obtator.trader.common.DerivativeManagerHolder;

public class BucketBatcher<T> implements DerivativeManagerHolder {

	private final Map<Long/*bucket key */, Scheduler> timers = new HashMap<Long, Scheduler>();
	private final Map<Long/*bucket key */, List<T>> buckets = new HashMap<Long, List<T>>();
	private final ValueCallback<List<T>> consumer;
	private final int bucketMillis;

	public BucketBatcher(int bucketMillis, ValueCallback<List<T>> consumer) {
		this.bucketMillis = bucketMillis;
		this.consumer = consumer;
		// Rejects precisions below 100 ms, and also any value ErrorLog.isValidPrecision refuses.
		if (bucketMillis < 100 || ErrorLog.isValidPrecision(this.bucketMillis) == false) {
			throw new IllegalArgumentException("Bucket precision is incorrect:" + bucketMillis);
		}

	}

	public void add(final T it, long delta) {
		long millis = System.currentTimeMillis();
		// Rounds the target time down to a multiple of bucketMillis. For example, millis 1250,
		// delta 0 and bucketMillis 100 give bucket 1200.
		final long bucket = (millis + delta) / bucketMillis * bucketMillis;
		synchronized(timers) {
			Scheduler t = timers.get(bucket);
			List<T> all = buckets.get(bucket);
			// A list without a timer, or a timer without a list, means the maps have diverged; the
			// item is then only logged and not queued.
			if (t == null && all == null) {
				all = new ArrayList<T>();
				buckets.put(bucket, all);
				all.add(it);
				// With delta 0 the bucket is never after now, so the delay falls back to
				// bucketMillis. In the example, max(1200 - 1250, 100) = 100 ms.
				t = Scheduler.create(Math.max((int)(bucket- millis), bucketMillis), new BucketFlusher(this, bucket));
				timers.put(bucket, t);
			} else if (t != null && all != null) {
				all.add(it);
			} else {
				ErrorLog.warn("State inconsistent:" + t + " objects:" + all);
			}
		}
	}

	@Override
	public void destroy() {
		List<Scheduler> all;
		// Copies the schedulers and clears both maps under the lock, then stops the schedulers
		// outside it.
		synchronized(timers) {
			all = new ArrayList<Scheduler>(timers.values());
			timers.clear();
			buckets.clear();
		}
		for(Scheduler t : all) {
			t.stop();
		}
	}

	/**
	 * These package-level accessors let BucketFlusher reach the private maps and the consumer.
	 */
	static Map getTimers(BucketBatcher batcher) {
		return batcher.timers;
	}

	static Map getBuckets(BucketBatcher batcher) {
		return batcher.buckets;
	}

	static ValueCallback getConsumer(BucketBatcher batcher) {
		return batcher.consumer;
	}

}
