/*
 * Bond-type column set whose primary list gets two columns in order: the bond type column, then
 * the bond type detail column. Construction passes the name and bond type straight to
 * BondTypeColumnSet.
 */
package jcolumn;

import feature.ctt.BondTypeManager;

final class BondTypeColumnSetA extends BondTypeColumnSet {
    private BondTypeColumnSetA(String name, BondTypeManager.BondType
                               bondType) {
        super(name, bondType);
    }

    @Override
    public void fillPrimary(Columns columns) {
        columns.addColumn(ColumnDefs.BOND_TYPE_COLUMN);
        columns.addColumn(ColumnDefs.BOND_TYPE_DETAIL_COLUMN);
    }

    BondTypeColumnSetA(String name, BondTypeManager.BondType bondType,
                       BondColumnSetAccess access) {
        this(name, bondType);
    }
}
