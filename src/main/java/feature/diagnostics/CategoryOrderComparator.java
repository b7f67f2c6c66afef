/*
 * Orders InstrumentDetails values by their position in InstrumentDetails.all(), through one shared
 * instance. The first compare builds a map from each value to its index and keeps it in a static
 * field for later calls. Values absent from that array count as Integer.MAX_VALUE, so they sort
 * after all listed ones.
 */
package feature.diagnostics;

import java.util.Comparator;
import java.util.HashMap;

import jfix.InstrumentDetails;

class CategoryOrderComparator implements Comparator<InstrumentDetails> {

    private static CategoryOrderComparator INSTANCE = new CategoryOrderComparator();
    private static HashMap<InstrumentDetails, Integer> orderCache;

    private CategoryOrderComparator() {
    }

    @Override
    public int compare(InstrumentDetails lhs, InstrumentDetails rhs) {
        if (DiagnosticNode.skipFlag == 0) {
            if (orderCache == null) {
                // The map is filled in a local and stored in the field only once complete.
                HashMap<InstrumentDetails, Integer> cache = new HashMap<>();
                for (int i = 0; i < InstrumentDetails.all().length; i++) {
                    cache.put(InstrumentDetails.all()[i], i);
                    if (DiagnosticNode.skipFlag != 0) {
                        break;
                    }
                }
                orderCache = cache;
            }
        }
        Integer a = orderCache.get(lhs);
        Integer b = orderCache.get(rhs);
        if (DiagnosticNode.skipFlag == 0) {
            if (a == null) {
                a = Integer.MAX_VALUE;
            }
        }
        if (DiagnosticNode.skipFlag == 0) {
            if (b == null) {
                b = Integer.MAX_VALUE;
            }
        }
        // Difference of positions: indices 2 and 5 give -3. With one side at Integer.MAX_VALUE and
        // the other a non-negative index, the result stays within int range.
        return a - b;
    }

    public static CategoryOrderComparator getInstance() {
        return INSTANCE;
    }
}
