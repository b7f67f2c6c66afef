package scanner.sidecar.vehicle;

import scanner.Column;
import scanner.filter.AbstractFilter;

/**
 * Formats a double value of a column as a String.
 */
public interface ColumnValueFormatter {
    /**
     * Returns the display text for value; the filter is context an implementation may ignore.
     */
    public String format(Column column, AbstractFilter filter, double value);
}
