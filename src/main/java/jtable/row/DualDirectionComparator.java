/*
 * Compares sort keys using a primary and a secondary direction, which both start as the
 * constructor's direction and can then be set separately. compare hands both directions to the
 * key's own compareWith. compareKeys is the shared step that places special keys before a key type
 * compares its own values.
 */
package jtable.row;

import jcolumn.sort.SortDirection;

public class DualDirectionComparator implements SortKeyComparator {
    private SortDirection primary;
    private SortDirection secondary;

    @Override
    public void setPrimary(SortDirection newPrimary) {
        this.primary = newPrimary;
    }
    @Override
    public void setSecondary( SortDirection newSecondary) {
        this.secondary = newSecondary;
    }

    public DualDirectionComparator(SortDirection newDirection) {
        this.primary = newDirection;
        this.secondary = newDirection;
    }

    @Override
    public int compare(SortKey key1, SortKey key2) {
        // A null first key always sorts first, whatever the directions, so compare(null, null) is
        // -1.
        if (key1 == null) {
            return -1;
        }
        return key1.compareWith( key2, primary, secondary);
    }

    /** Orders the special keys (null, the shared sentinels and emptyVal) before all others; 0 if neither is special. */
    public static int compareKeys(SortKey key1, SortKey key2, SortDirection e, SortKey emptyVal) {
        // key1 must be non-null, since its equals is called; keys equal by that equals tie.
        if (key1.equals(key2)) {
            return 0;
        } else if (key2 == null || key2 == SortKey.NONE || key2 == SortKey.BLANK ||
                key1 == emptyVal) {
            // The sign given to e.result is +1 when key2 is null or a shared sentinel, or key1 is
            // emptyVal.
            return e.result(1);
        } else if (key1 == SortKey.NONE || key1 == SortKey.BLANK ||
                key2 == emptyVal) {
            return e.result(-1);
        }
        // 0 means the caller must order the two keys by their own values.
        return 0;
    }
}
