package jcolumn;

import jclient.RowData;
import jclient.VolumeFormatType;

/**
 * Writes out the volume that a column shows for a row.
 */
interface VolumeFormatter {

	/** The volume of the row in the column's usual form, or null when the row has none. */
	String format(RowData row);

	/** The volume of the row in the given form, or null when the row has none. */
	String formatAs(RowData row, VolumeFormatType type);
}
