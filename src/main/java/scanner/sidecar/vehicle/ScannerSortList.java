package scanner.sidecar.vehicle;

import java.util.ArrayList;

/**
 * The sorts of a scanner column or template, in the order they apply.
 */
public class ScannerSortList extends ArrayList<ScannerSort> {
    public static final ScannerSortList EMPTY = new ScannerSortList();

    /**
     * The sort of the type, or null when the list has none.
     */
    public ScannerSort forType(SortType type) {
        for (ScannerSort sort : this) {
            if (sort.getType() == type) {
                return sort;
            }
        }
        return null;
    }
}
