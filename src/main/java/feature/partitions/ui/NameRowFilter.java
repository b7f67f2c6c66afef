/*
 * Row filter that accepts rows whose name equals the stored name by ErrorLog.equal; a null row is
 * rejected before its name is read, and the owner row plays no part in the check.
 */
package feature.partitions.ui;

import jclient.ClientContext;

import jtable.row.RowFilter;

import jutils.ErrorLog;

class NameRowFilter implements RowFilter {

	final String name;
	final LeafRow owner;

	NameRowFilter(LeafRow row, String name) {
		owner = row;
		this.name = name;
	}

	@Override
	public boolean accepts(ClientContext row) {
		if (row == null) {
			return false;
		}
		return ErrorLog.equal(row.getName(), name);
	}
}
