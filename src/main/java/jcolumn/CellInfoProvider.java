package jcolumn;

import jclient.RowData;

/**
 * A column that gives the value of a row's cell.
 */
public interface CellInfoProvider {

	Object getValue(RowData row);
}
