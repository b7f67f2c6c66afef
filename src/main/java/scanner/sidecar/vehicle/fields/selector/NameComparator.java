/*
 * Orders items by title with String.compareTo, which is case-sensitive and goes by char code;
 * SelectorTreeModel exposes it as NAME_ORDER.
 */
package scanner.sidecar.vehicle.fields.selector;

import java.util.Comparator;

final class NameComparator implements Comparator<ListSelectorModelItem> {
    @Override
    public int compare(ListSelectorModelItem f1, ListSelectorModelItem f2) {
        return f1.getTitle().compareTo(f2.getTitle());
    }
}
