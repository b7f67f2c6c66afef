/*
 * Orders selector items by title using String.compareTo, so the order is case-sensitive, with
 * uppercase before lowercase.
 */
package scanner.sidecar.vehicle.fields.selector;

import java.util.Comparator;

final class ColumnNameComparator implements Comparator<ListSelectorModelItem> {
    @Override
    public int compare(ListSelectorModelItem lhs, ListSelectorModelItem rhs) {
        return lhs.getTitle().compareTo(rhs.getTitle());
    }
}
