/*
 * Column style whose primary list gets the extended-set column. When Column.flowFlag is zero, it
 * then adds the optional column if the extended feature is enabled, followed by column id 431.
 */
package jcolumn;

final class ExtendedColumnSet extends BaseColumnStyle {
    @Override
    public void fillPrimary(Columns columns) {
        columns.addColumn(ColumnDefs.EXTENDED_SET_COLUMN);
        if (Column.flowFlag == 0) {
            if (context().features().isExtendedEnabled())
                columns.addColumn(ColumnDefs.EXTENDED_SET_OPTIONAL_COLUMN);
            columns.addColumnId(431);
        }
    }

    ExtendedColumnSet(String name, int[] primaryIds, int[] secondaryIds) {
        super(name, primaryIds, secondaryIds);
    }
}
