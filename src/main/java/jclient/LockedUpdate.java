/*
 * A runnable that adds one news message to the app context's message queue while holding
 * ErrorLog's lock, so the add is serialized with other code that uses that lock.
 */
package jclient;

import jfix.NewsMessage;
import jutils.ErrorLog;

class LockedUpdate implements Runnable {
	final NewsMessage update;
	final AppContext f;
	LockedUpdate(AppContext f, NewsMessage update) {
		this.f = f;
		this.update = update;
	}
	
	@Override
	public void run() {
		synchronized (ErrorLog.lock()) {
			AppContext.messageQueue(f).add( update);
		}
	}
}
