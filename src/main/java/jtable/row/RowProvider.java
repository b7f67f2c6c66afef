package jtable.row;

import jclient.CellValue;

/**
 * A row that supplies the values of its cells.
 */
public interface RowProvider {

    /** The value of a cell; forProvider asks for the value as the provider sees it. */
    double getCachedValue(CellValue cellValue, boolean forProvider);
}
