/*
 * Contract for choosing a sort type from a row's data and a column.
 */
package trader.qx;

import jclient.popup.SortType;
import jclient.RowData;

import jtable.basic.IColumn;

public interface SortTypeResolver {

	SortType resolveSortType(RowData rowData, IColumn column);

}
