package jcolumn;

import jclient.ClientContext;
import jclient.RowData;
import jclient.VolumeFormatType;

/**
 * A column whose values are formatted as volumes.
 */
public abstract class BaseColumn extends Column {

	protected BaseColumn() {
		super(-1);
	}

	/** The value of the row, formatted with the volume format. */
	protected Object getValue(ClientContext row, VolumeFormatType format) {
		return getDisplayValue(row);
	}

	protected String formatValue(RowData row, VolumeFormatType format) {
		Object value = getCellValue(row);
		return value == null ? "" : value.toString();
	}
}
