/*
 * Locked column style that refuses customizing, editing and saving. Its primary list is rebuilt
 * from ComparableBondsColumn.COLUMNS, and its secondary list is always emptied.
 */
package jcolumn;

import jcolumn.bond.muni.ComparableBondsColumn;

import elrelin.ColumnIdEnum;

final class ComplianceFreeColumnSet extends BaseColumnStyle {
    @Override
    public boolean allowsCustomizing() {
        return false;
    }

    @Override
    public boolean allowsEditing() {
        return false;
    }

    @Override
    public boolean allowsSaving() {
        return false;
    }

    @Override
    public void fillPrimary(Columns columns) {
        int result = Column.flowFlag;
        // Clearing first makes repeated calls produce the same list instead of adding more
        // entries.
        columns.clear();
        ColumnIdEnum[] columnIds = ComparableBondsColumn.COLUMNS;
        for (int i = 0; i < columnIds.length; i++) {
            ColumnIdEnum columnId = columnIds[i];
            // Only ids without a compliance requirement are kept, each offset by 800; for example,
            // colId 12 becomes column id 812.
            if (!columnId.isComplianceRequired())
                columns.addColumnId(800 + columnId.colId());
            // When Column.flowFlag is nonzero, the loop stops after the first entry.
            if (result != 0)
                break;
        }
    }

    @Override
    public void fillSecondary(Columns columns) {
        columns.clear();
    }

    ComplianceFreeColumnSet(String name, int[] primaryIds, int[] secondaryIds) {
        super(name, primaryIds, secondaryIds);
    }
}
