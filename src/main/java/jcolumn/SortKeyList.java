package jcolumn;

import java.util.ArrayList;

/**
 * The sort keys of a column, first key first.
 */
public class SortKeyList extends ArrayList<SortableColumnKey> {
	private static final long serialVersionUID = 1L;
}
