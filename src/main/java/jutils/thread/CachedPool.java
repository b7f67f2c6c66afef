package jutils.thread;

import java.awt.Window;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Keeps windows that are no longer shown, so that they can be shown again instead of made anew.
 * Five seconds after the pool was last used, its cleaner thread disposes the windows kept.
 */
public class CachedPool {
	private final List<Window> entries = new ArrayList<Window>();
	private volatile long lastUsed = System.currentTimeMillis();
	private PoolCleanerThread cleaner;

	static List<Window> entries(CachedPool pool) {
		return pool.entries;
	}

	static long lastUsed(CachedPool pool) {
		return pool.lastUsed;
	}

	/** Keeps the window for later use. */
	public void release(Window window) {
		synchronized (entries) {
			entries.add(window);
			lastUsed = System.currentTimeMillis();
			if (cleaner == null) {
				cleaner = new PoolCleanerThread(this, "PoolCleaner");
				cleaner.setDaemon(true);
				cleaner.start();
			}
			entries.notifyAll();
		}
	}

	/** A kept window, taken out of the pool, or null when none is kept. */
	public Window take() {
		synchronized (entries) {
			lastUsed = System.currentTimeMillis();
			return entries.isEmpty() ? null : entries.remove(entries.size() - 1);
		}
	}

	/**
	 * Disposes the kept windows once the pool has been idle for five seconds, except the given
	 * one.
	 */
	public void cleanup(Window keep) {
		List<Window> idle = new ArrayList<Window>();
		synchronized (entries) {
			if (System.currentTimeMillis() - lastUsed < 5000L) {
				return;
			}
			for (Iterator<Window> it = entries.iterator(); it.hasNext();) {
				Window w = it.next();
				if (w != keep) {
					idle.add(w);
					it.remove();
				}
			}
		}
		for (Window w : idle) {
			w.dispose();
		}
	}
}
