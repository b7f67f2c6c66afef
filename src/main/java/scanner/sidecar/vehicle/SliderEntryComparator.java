package scanner.sidecar.vehicle;

import java.util.Comparator;

import scanner.sidecar.vehicle.fields.selector.ListSelectorModelItem;

/**
 * Orders the entries of redistributed weights so that each kind of item comes together: the items
 * at the top of the tree first, then the groups below them, then the single items; entries of one
 * kind by title.
 */
class SliderEntryComparator implements Comparator<SliderEntry> {

    @Override
    public int compare(SliderEntry first, SliderEntry second) {
        int byKind = Integer.compare(kindOf(first.getItem()), kindOf(second.getItem()));
        return byKind != 0 ? byKind : first.getTitle().compareToIgnoreCase(second.getTitle());
    }

    private static int kindOf(ListSelectorModelItem item) {
        if (item == null || item.getParent() == null) {
            return 0;
        }
        return item.hasChildren() ? 1 : 2;
    }
}
