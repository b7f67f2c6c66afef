package scanner.sidecar;

import jtable.row.RowModel;

/**
 * The model of a sidecar's rows, which keeps the values of its cells by column id.
 */
public abstract class SidecarRowModel extends RowModel {
    /** The values of the model's cells. */
    public abstract SidecarValues getValues();
}
