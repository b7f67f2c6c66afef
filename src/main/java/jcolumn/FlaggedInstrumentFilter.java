/*
 * Sortable column key that accepts an instrument only when it is non-null and reports itself
 * flagged.
 */
package jcolumn;

final class FlaggedInstrumentFilter extends SortableColumnKey {
    FlaggedInstrumentFilter(int columnWidth, String columnName) {
        super(columnWidth, columnName);
    }

    @Override
    public boolean accepts(jfix.InstrumentDetails contract) {
        if (contract == null) {
            return false;
        } else return contract.isFlagged();
    }
}
