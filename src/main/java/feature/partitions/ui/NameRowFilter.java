package feature.partitions.ui;

import jclient.ClientContext;

import jtable.row.RowFilter;

import jutils.ErrorLog;

class NameRowFilter implements RowFilter {

	final String name;
	final LeafRow owner;

	NameRowFilter(LeafRow row, String string) {
		owner = row;
		name = string;
	}

	@Override
	public boolean accepts(ClientContext row) {
		if (row == null) {
			return false;
		}
		// Accepts rows whose name equals the given name. Null rows never match.
		boolean m = ErrorLog.equal(row.getName(), name);
		return m;
	}
}
