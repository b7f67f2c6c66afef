package jutils.thread;

import java.util.TimerTask;

/**
 * The periodic compression of a TimedCache.
 */
class CleanupTask extends TimerTask {
	private final TimedCache<?, ?> cache;

	CleanupTask(TimedCache<?, ?> cache) {
		this.cache = cache;
	}

	@Override
	public void run() {
		cache.compress();
	}
}
