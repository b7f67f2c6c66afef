package jcolumn.sort;

import java.util.Comparator;

import jclient.ClientContext;

/**
 * Orders rows by a text that describes them.
 */
public abstract class SortKey implements Comparator<ClientContext> {

	/** The text the row is sorted by. */
	public abstract String describe(ClientContext row);

	@Override
	public int compare(ClientContext first, ClientContext second) {
		return describe(first).compareToIgnoreCase(describe(second));
	}
}
