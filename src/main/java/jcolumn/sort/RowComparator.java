package jcolumn.sort;

import java.util.Comparator;

import jclient.ClientContext;

/**
 * Orders rows by a number that each row gives.
 */
public abstract class RowComparator implements Comparator<ClientContext> {

	/** The number the row is sorted by. */
	public abstract double sortValue(ClientContext row);

	@Override
	public int compare(ClientContext first, ClientContext second) {
		return Double.compare(sortValue(first), sortValue(second));
	}
}
