/*
 * Refreshes the owning QuoteTable at once through QuoteTable.refreshNow.
 */
package jutils;

class RefreshRunnable implements Runnable {
	public void run() {
		QuoteTable.refreshNow(owner);
	}

	RefreshRunnable(QuoteTable quoteTable) {
		owner = quoteTable;
	}

	final QuoteTable owner;
}
