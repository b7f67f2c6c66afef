/*
 * Sorts rows by destination text. The text is OrderDestColumn's destination for the row's record,
 * passed through ErrorLog.toDisplayString.
 */
package jcolumn;

import jclient.RowData;

class OrderDestSortKey extends jcolumn.sort.TextSortKey {

	OrderDestSortKey(OrderDestColumn column) {
		this.column = column;
	}

	@Override
	public String getSortText(RowData rowData) {

		return jutils.ErrorLog.toDisplayString(OrderDestColumn.getDestination(rowData, column.getRecord(rowData)));
	}

	final OrderDestColumn column;
}
