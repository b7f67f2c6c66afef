package jcolumn.sort;

import java.util.Comparator;

import jclient.ClientContext;

/**
 * Orders rows by a number worked out from each row; rows without a number (NaN) come last.
 */
public abstract class NumericSortKey implements Comparator<ClientContext> {

	/** The number the row is sorted by. */
	public abstract double sortValue(ClientContext row);

	@Override
	public int compare(ClientContext first, ClientContext second) {
		double value1 = sortValue(first);
		double value2 = sortValue(second);
		if (Double.isNaN(value1) || Double.isNaN(value2)) {
			return Boolean.compare(Double.isNaN(value1), Double.isNaN(value2));
		}
		return Double.compare(value1, value2);
	}
}
