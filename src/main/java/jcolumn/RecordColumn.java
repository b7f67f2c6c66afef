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

	public abstract boolean matches(FixRecord record);

	@Override
	public Object getDisplayValue(ClientContext row) {
		Object record = row == null ? null : row.getRecord();
		return Boolean.valueOf(record instanceof FixRecord && matches((FixRecord) record));
	}
}
