package feature.rss;

import jutils.ErrorLog;

/**
 * Writes a profile event of a feed to the log.
 */
class ErrorLogTask implements Runnable {
	final FeedEventSinkImpl owner;
	final String message;

	ErrorLogTask(FeedEventSinkImpl owner, String message) {
		this.owner = owner;
		this.message = message;
	}

	@Override
	public void run() {
		ErrorLog.log("feed " + owner.profile + ": " + message);
	}
}
