/*
 * Row filter that accepts only SpecPositionRow and ColumnRow instances. Null fails both instanceof
 * tests, and the owner row is never consulted.
 */
package feature.partitions.ui;

import jclient.ClientContext;

import jtable.row.RowFilter;

class PositionTypeRowFilter implements RowFilter {

	final LeafRow owner;

	PositionTypeRowFilter(LeafRow row) {
		owner = row;
	}

	@Override
	public boolean accepts(ClientContext row) {
		return row instanceof SpecPositionRow || row instanceof ColumnRow;
	}
}
