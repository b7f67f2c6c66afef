package jcolumn.sort;

import java.awt.Component;

import jclient.RowData;

/**
 * A column that renders and sorts by a numeric cell value.
 */
public interface CellValueSource {

	void renderValue(RowData row, boolean selected, Component component);

	double getNumericValue(RowData row);
}
