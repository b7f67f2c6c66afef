/*
 * Sort and grouping key for a row, holding its instrument's position in the instrument list. ALL,
 * whose index is the list size, covers instruments not in that list. Equality and hash use only
 * the index.
 */
package jtable.row;

import jcolumn.sort.SortDirection;

import jfix.InstrumentDetails;

/**
 * A grouping key for a row
 *
 */
public class AssetRowGroup implements SortKey {
    /**
     * Group for instruments that are not in the instrument list
     */
    public final static AssetRowGroup ALL =
            new AssetRowGroup(InstrumentDetails.getAll().size());

    protected final int index;

    public static AssetRowGroup of(InstrumentDetails instrument) {
        final int pos = InstrumentDetails.getAll().indexOf(instrument);
        return pos == -1 ? ALL : new AssetRowGroup(pos);
    }

    protected AssetRowGroup(int index) {
        this.index = index;
    }

    @Override
    public int hashCode() {
        // Keeps the hash consistent with equals, which compares only index.
        return index;
    }

    @Override
    public int compareTo(SortKey other, SortDirection primarySorting, SortDirection secondarySorting) {
        if (equals(other)) {
            return 0;
        }
        int result = DualDirectionComparator.compareKeys(this, other, primarySorting, null);
        if (result == 0) {
            // Only reached for unequal keys whose primary result ties. For example, index 2
            // against 5 passes -1 to secondarySorting, and any other key type passes 1.
            return secondarySorting.result(other instanceof AssetRowGroup ? (index < ((AssetRowGroup) other).index ? -1 : 1) : 1);
        }
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj instanceof AssetRowGroup) {
            if (this == obj) {
                return true;
            }
            return (index == ((AssetRowGroup) obj).index);
        }
        return false;
    }

    @Override
    public String toString() {
        return "AssetRowGroup " + index;
    }


}
