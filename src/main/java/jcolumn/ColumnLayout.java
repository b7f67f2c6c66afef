package jcolumn;

import java.util.List;

import jtable.basic.IColumn;

/**
 * A table layout as a list of its columns.
 */
public interface ColumnLayout {

	/** All columns of the layout, shown or not, in layout order. */
	List<IColumn> getColumns();
}
