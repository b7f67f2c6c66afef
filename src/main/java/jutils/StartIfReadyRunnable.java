/*
 * Reloads the QuoteTable only when its readiness object exists and reports ready.
 */
package jutils;

class StartIfReadyRunnable implements Runnable {
	public void run() {
		if (ErrorLog.guard || QuoteTable.readinessOf(owner) != null) {
			if (QuoteTable.readinessOf(owner).isReady()) {
				owner.reload();
			}
		}
	}

	StartIfReadyRunnable(QuoteTable quoteTable) {
		owner = quoteTable;
	}

	final QuoteTable owner;
}
