package jcolumn;

import jtable.basic.IColumn;

/**
 * A column that decides whether its cells keep the frozen background.
 */
public interface CellColoringProvider {

	IColumn.CellColoringRule getCellColoringRule(Object value);
}
