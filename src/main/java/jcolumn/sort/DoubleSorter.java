package jcolumn.sort;

import java.util.Comparator;

import jclient.ClientContext;

/**
 * Orders rows by a number that each row gives, the smaller number first.
 */
public abstract class DoubleSorter implements Comparator<ClientContext> {

	/** The number the row is sorted by. */
	public abstract double getSortValue(ClientContext row);

	@Override
	public int compare(ClientContext first, ClientContext second) {
		return Double.compare(getSortValue(first), getSortValue(second));
	}
}
