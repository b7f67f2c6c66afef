package jutils.thread;

import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import jutils.CancelToken;

/**
 * Waits until every item of a parallel run has its result, then runs onFinished; when the wait
 * outlasts the timeout (the first value of timeout, in the unit) it runs onTimeout instead. A
 * cancelled run ends without either.
 */
class SyncRequest implements Runnable {
	private final int[] timeout;
	private final CountDownLatch latch;
	private final TimeUnit unit;
	private final Map<?, ?> result;
	private final CancelToken token;
	private final Runnable onFinished;
	private final Runnable onTimeout;

	SyncRequest(int[] timeout, CountDownLatch latch, TimeUnit unit, Map<?, ?> result, CancelToken token, Runnable onFinished,
			Runnable onTimeout) {
		this.timeout = timeout;
		this.latch = latch;
		this.unit = unit;
		this.result = result;
		this.token = token;
		this.onFinished = onFinished;
		this.onTimeout = onTimeout;
	}

	@Override
	public void run() {
		boolean done;
		try {
			if (timeout != null && timeout.length > 0 && unit != null) {
				done = latch.await(timeout[0], unit);
			} else {
				latch.await();
				done = true;
			}
		} catch (InterruptedException e) {
			return;
		}
		if (token != null && token.isCancelled()) {
			return;
		}
		if (done) {
			onFinished.run();
		} else if (onTimeout != null) {
			onTimeout.run();
		}
	}

	@Override
	public String toString() {
		return "SyncRequest[" + result.size() + " results]";
	}
}
