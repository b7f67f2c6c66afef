package jcolumn.greeks;

import jclient.record.KeepAlivePreference;

/**
 * Formats the greek value of a position row.
 */
public interface ValueFormatter {

	String format(Object row, Object position, KeepAlivePreference keepAlive, int decimalPlaces);
}
