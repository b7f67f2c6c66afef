/*
 * Column set for the comparable bonds panel that always holds exactly one comparable-bond column.
 * Adding columns clears the list first. Resetting leaves the list empty. The set can be sorted but
 * can be neither collapsed nor resized.
 */
package jcolumn;

import jcolumn.bond.muni.ComparableBondsColumn;

import trader.order.confirm.muni.BaseBondsPanel$ColIdType;

/**
 * Comparable Bonds panel Column Set.
 *
 */
final class ComparableBondsColumnSet extends ColumnSet {

    ComparableBondsColumnSet(String name,
                             int[] ids,
                             int[] widths) {
        super(name, ids, widths);
    }

    @Override
    public void addColumns(Columns columns) {
        // Clearing first means repeated calls still leave a single column rather than stacking
        // duplicates.
        columns.clear();
        columns.add(ComparableBondsColumn
                .create(BaseBondsPanel$ColIdType.COMPARABLE));
    }

    @Override
    public void resetColumns(Columns columns) {
        columns.clear();
    }

    @Override
    public boolean isCollapsible() {
        return false;
    }

    @Override
    public boolean isResizable() {
        return false;
    }

    @Override
    public boolean isSortable() {
        return true;
    }
}
