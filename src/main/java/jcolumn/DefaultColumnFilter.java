package jcolumn;

import jtable.basic.IColumn;

/**
 * The filter that keeps every column.
 */
class DefaultColumnFilter implements ColumnFilter {

    @Override
    public boolean accepts(IColumn column) {
        return column != null;
    }
}
