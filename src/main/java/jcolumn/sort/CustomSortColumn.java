package jcolumn.sort;

import java.util.Comparator;

import jclient.ClientContext;

/**
 * A column that sorts its rows in its own way.
 */
public interface CustomSortColumn {

	Comparator<ClientContext> getComparator(SortContext context);
}
