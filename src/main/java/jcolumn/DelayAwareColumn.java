package jcolumn;

import jclient.RowData;

import jtable.basic.IColumn;

/**
 * A numeric column whose delayed values are highlighted.
 */
public interface DelayAwareColumn {

	IColumn.CellDelayDataNotifyRule getDelayNotifyRule(Object value);

	double getValue(RowData row);
}
