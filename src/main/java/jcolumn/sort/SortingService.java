package jcolumn.sort;

import java.util.Comparator;

import jclient.ClientContext;

import jtable.basic.RowList;

/**
 * Sorts rows.
 */
public interface SortingService {

	/** The rows in sorted order, as a new list; null keeps the current order. */
	RowList<ClientContext> sort(RowList<ClientContext> rows, Comparator comparator);
}
