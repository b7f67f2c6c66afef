/*
 * Parallel.executeAll uses this callback for multi-item runs: it stores each result under its
 * item's key and counts down the shared latch.
 */
package jutils.thread;

import java.util.Map;
import java.util.concurrent.CountDownLatch;

import jalrotor.models.Callback;

final class LatchCallback implements Callback {
	final Map map;
	final Object key;
	final CountDownLatch latch;

	LatchCallback(Map map, Object key, CountDownLatch latch) {
		this.map = map;
		this.key = key;
		this.latch = latch;
	}

	@Override
	public void execute(Object value) {
		// The value is stored before the count-down, so whoever waits on the latch sees it.
		map.put(key, value);
		latch.countDown();
	}
}
