package jcolumn.sort;

import jclient.ClientContext;

/**
 * Orders rows by a value of theirs. Only numeric values order the rows; a key of other values
 * leaves them in place.
 */
public abstract class ValueSortKey extends RowComparator {

	/** True when the values are numbers. */
	protected abstract boolean isNumeric();

	@Override
	public int compare(ClientContext first, ClientContext second) {
		return isNumeric() ? super.compare(first, second) : 0;
	}
}
