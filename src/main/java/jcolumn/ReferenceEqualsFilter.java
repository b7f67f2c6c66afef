/*
 * Sortable column key that accepts only the shared InstrumentDetails.REFERENCE instance, compared
 * by identity. Null and any other object are rejected, even if it is equal.
 */
package jcolumn;

final class ReferenceEqualsFilter extends SortableColumnKey {
    ReferenceEqualsFilter(int columnWidth, String columnName) {
        super(columnWidth, columnName);
    }

    @Override
    public boolean accepts(jfix.InstrumentDetails contract) {
        if (contract == null) return false;
        if (contract == jfix.InstrumentDetails.REFERENCE) return true;
        return false;
    }
}
