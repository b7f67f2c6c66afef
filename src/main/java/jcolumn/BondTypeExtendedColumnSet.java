/*
 * Bond-type column set whose primary list gets three columns in order: the bond type column, the
 * detail column and the extended column. Construction passes the name and bond type straight to
 * BondTypeColumnSet.
 */
package jcolumn;

import feature.ctt.BondTypeManager;

final class BondTypeExtendedColumnSet extends BondTypeColumnSet {
    private BondTypeExtendedColumnSet(String name, BondTypeManager.BondType
                                      bondType) {
        super(name, bondType);
    }

    @Override
    public void fillPrimary(Columns columns) {
        columns.addColumn(ColumnDefs.BOND_TYPE_COLUMN);
        columns.addColumn(ColumnDefs.BOND_TYPE_DETAIL_COLUMN);
        columns.addColumn(ColumnDefs.BOND_TYPE_EXTENDED_COLUMN);
    }

    BondTypeExtendedColumnSet(String name, BondTypeManager.BondType bondType,
                              BondColumnSetAccess access) {
        this(name, bondType);
    }
}
