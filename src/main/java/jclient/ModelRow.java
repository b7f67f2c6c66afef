package jclient;

import jtable.row.RowModel;

/**
 * A row that belongs to a row model.
 */
public interface ModelRow {
    RowModel getRowModel();
}
