package jclient;

import jtable.basic.RowList;

/**
 * A list of data rows, as the sorting of a page builds it.
 */
public class RowArrayList extends RowList<RowData> {

    public RowArrayList() {
    }

    public RowArrayList(int capacity) {
        super(capacity);
    }
}
