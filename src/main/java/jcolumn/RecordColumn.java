package jcolumn;

import jclient.ClientContext;

import jfix.FixRecord;

/**
 * A column that shows whether the row's record matches a condition.
 */
abstract class RecordColumn extends Column {

	RecordColumn() {
		super(-1);
	}

	/** A column with the id, titled with the name. */
	RecordColumn(int id, String name) {
		super(id);
		setTitle(name);
	}

	public abstract boolean matches(FixRecord record);

	@Override
	public Object getDisplayValue(ClientContext row) {
		Object record = row == null ? null : row.getRecord();
		return Boolean.valueOf(record instanceof FixRecord && matches((FixRecord) record));
	}
}
