/*
 * Ranks leg definitions by their numeric value for OrderComparator.
 */
package feature.spreadscanner;

class DoubleOrderComparator extends OrderComparator {

    DoubleOrderComparator(LegValueRanking owner) {
        this.owner = owner;
    }

    final LegValueRanking owner;

    @Override
    boolean compare(SpreadLegDefinition b1, SpreadLegDefinition b2) {
        final boolean bypass = SpreadScannerRequestField.bypass;
        double value2 = b2.getNumericValue();
        double value1 = b1.getNumericValue();
        int order = value2 < value1 ? -1 : value2 == value1 ? 0 : 1;
        if (!bypass) {
            // Yields 1 only when b2's value is below b1's. For example, a current value of 5.0 and
            // a candidate of 3.0 give -1, then 1, so compare returns true.
            order = order < 0 ? 1 : 0;
        }
        return (order & 1) != 0;
    }
}
