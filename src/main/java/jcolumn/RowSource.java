package jcolumn;

import jclient.RowData;

/**
 * A row and the view that shows it.
 */
final class RowSource {
	final RowData row;
	final Object view;

	RowSource(RowData row, Object view) {
		this.row = row;
		this.view = view;
	}
}
