package jcolumn;

import java.util.Comparator;

import jclient.ClientContext;

/**
 * Compares two rows by the ticker that the owning column gives for each.
 */
class TickerColumnComparator implements Comparator {
    final TickerColumn tickerColumn;

    @Override
    public int compare(Object row, Object other) {
        // When Column.flowFlag is zero, compareTo is called only if both rows are client contexts,
        // the first ticker is Comparable and the second ticker is non-null. Every other
        // combination gives 0.
        int result = Column.flowFlag;
        int on = row instanceof ClientContext ? 1 : 0;
        if (result == 0) {
            if (on != 0) {
                on = other instanceof ClientContext ? 1 : 0;
                if (result != 0)
                    return on;
                if (on != 0) {
                    Object key = (tickerColumn.getTicker
                                  ((ClientContext) row));
                    Object otherKey = (tickerColumn.getTicker
                                       ((ClientContext) other));
                    on = key instanceof Comparable ? 1 : 0;
                    if (result != 0)
                        return on;
                    if (on != 0) {
                        Object compared = otherKey;
                        if (result != 0)
                            return ((Comparable) compared).compareTo(otherKey);
                        if (compared != null) {
                            compared = key;
                            return ((Comparable) compared).compareTo(otherKey);
                        }
                    }
                }
            }
            // Unmatched pairs count as equal, so a stable sort keeps them in their current
            // relative order.
            on = 0;
        }
        return on;
    }

    TickerColumnComparator(TickerColumn tickercolumn) {
        tickerColumn = tickercolumn;
    }
}
