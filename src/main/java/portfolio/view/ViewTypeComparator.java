package portfolio.view;

import java.util.Comparator;
import java.util.List;

/**
 * Orders the items left after filtering by how close they stood to the lost selection in the
 * previous order; items that were not there come last.
 */
class ViewTypeComparator implements Comparator<Object> {
    final FilteredComboModel owner;
    final Object lostSelection;
    final List<?> previousOrder;

    ViewTypeComparator(FilteredComboModel owner, Object lostSelection, List<?> previousOrder) {
        this.owner = owner;
        this.lostSelection = lostSelection;
        this.previousOrder = previousOrder;
    }

    @Override
    public int compare(Object a, Object b) {
        return Integer.compare(distance(a), distance(b));
    }

    private int distance(Object item) {
        int at = previousOrder.indexOf(item);
        int lost = previousOrder.indexOf(lostSelection);
        return at < 0 || lost < 0 ? Integer.MAX_VALUE : Math.abs(at - lost);
    }
}
