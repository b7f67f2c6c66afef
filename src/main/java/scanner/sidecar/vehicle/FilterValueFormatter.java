package scanner.sidecar.vehicle;

import scanner.filter.AbstractFilter;

/**
 * Formats a value of a filter as its editor shows it.
 */
final class FilterValueFormatter {
    private FilterValueFormatter() {
    }

    static String format(AbstractFilter filter, double value) {
        return filter.formatValue(value);
    }
}
