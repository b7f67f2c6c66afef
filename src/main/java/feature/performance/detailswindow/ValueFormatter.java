package feature.performance.detailswindow;

import java.text.DecimalFormat;

/**
 * Formats the values of a breakdown.
 */
public final class ValueFormatter {

    private ValueFormatter() {
    }

    /**
     * The value in the format.
     */
    public static String format(DecimalFormat format, double value) {
        return format.format(value);
    }
}
