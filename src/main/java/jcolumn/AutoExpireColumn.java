package jcolumn;

import jclient.ClientContext;
import jclient.Quote;

import jutils.ExpiryKey;

/**
 * The auto cancel date of a row's order, by which its rows are sorted.
 */
final class AutoExpireColumn {

	private AutoExpireColumn() {
	}

	/** The time at which the row's order is cancelled, or Long.MAX_VALUE when it has no such date. */
	static long expirationTime(ClientContext row) {
		Quote order = row.getQuote();
		ExpiryKey expiry = order == null ? null : order.details().getExpiry();
		return expiry == null ? Long.MAX_VALUE : expiry.getTime();
	}
}
