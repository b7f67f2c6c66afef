package feature.optionselector;

import jclient.CellValue;

import jtable.row.RowModel;

/**
 * The row model of an option selector's table, which keeps the values of its cells by column id.
 */
public abstract class OptionSelectorRowModel extends RowModel {

    /** The value of the column with the id, or null when the model has none for it. */
    public abstract CellValue lookup(int columnId);
}
