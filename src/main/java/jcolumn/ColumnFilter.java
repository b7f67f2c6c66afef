/*
 * Contract for deciding which table columns are accepted, with a shared default filter instance.
 */
package jcolumn;

import jtable.basic.IColumn;

public interface ColumnFilter {

    /**
     * Single shared instance that callers can use when no custom filter is supplied.
     */
    public final ColumnFilter DEFAULT = new DefaultColumnFilter();

    boolean accepts(IColumn column);
}
