/*
 * Background loop for a CachedPool that never exits. It calls cleanup, then waits on the pool's
 * entry collection while that collection is empty. Otherwise it sleeps until five seconds after
 * the pool's last use. Exceptions are logged and the loop continues.
 */
package jutils.thread;

import java.awt.Window;

import jutils.ErrorLog;
import jutils.NamedThread;

class PoolCleanerThread extends NamedThread {

	final CachedPool owner; 
	
	PoolCleanerThread(CachedPool cachedPool, String threadName) {
		super(threadName);
		this.owner = cachedPool;
	}

	@Override
	public void run() {
		while (true) {
			try {
				owner.cleanup((Window) null);
				int size;
				synchronized (CachedPool.entries(owner)) {
					size = CachedPool.entries(owner).size();
				}

				if (size == 0) {
					synchronized (CachedPool.entries(owner)) {
						// Blocks until some code notifies on the entry collection, then re-runs
						// cleanup.
						CachedPool.entries(owner).wait();
					}
					continue;
				}

				// Sleep until 5 seconds have passed since the pool was last used
				long timeDiff = 5000L - (System.currentTimeMillis() - CachedPool.lastUsed(owner));
				// For example, if the pool was last used 2000 ms ago it sleeps 3000 ms; if more
				// than 5 s have passed, the next cleanup runs at once.
				if (timeDiff > 0) {
					sleep(timeDiff);
				}
			} catch (Exception e) {
				ErrorLog.report(e);
			}
		}
	}

}
