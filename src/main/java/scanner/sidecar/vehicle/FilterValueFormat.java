package scanner.sidecar.vehicle;

import scanner.filter.AbstractFilter;

/**
 * Formats a bound of a range filter as its editor shows it.
 */
final class FilterValueFormat {
    private FilterValueFormat() {
    }

    static String format(AbstractFilter filter, double value) {
        return FilterValueFormatter.format(filter, value);
    }
}
