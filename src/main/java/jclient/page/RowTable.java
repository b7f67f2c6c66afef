package jclient.page;

import java.util.List;

/**
 * A table that copies its selected rows as the row objects themselves.
 */
public interface RowTable {
    /** The row objects of the selected rows, in view order. */
    List<?> getSelectedRowObjects();
}
