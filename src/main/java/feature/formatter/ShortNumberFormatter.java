package feature.formatter;

import java.text.NumberFormat;

import jutils.ErrorLog;
import jutils.NumberFormats;

/**
 * Format a double to String using one decimal and K/M/B suffixes. Values from -999 to 999 are formatted without a suffix.
 */
public class ShortNumberFormatter {
    private static final int lowerLimit = -999;
    private static final int upperLimit = 999;
    private static final NumberFormat decimalFormat = new NumberFormats("#,##0.0");

    public String format( double value) {
        return format( value, null);
    }

    /** The value in its short form with a K/M/B suffix, as {@link #format(double)}. */
    public String formatCompact( double value) {
        return format( value);
    }

    /** Format a double to String using one decimal and K/M/B suffixes. For Double.MAX_VALUE the function returns
     * strDefault.
     */
    public String format( double value, String strDefault) {
        // Only this exact value returns strDefault, which is null when called through the
        // one-argument overload.
        if (value == Double.MAX_VALUE) {
            return strDefault;
        }
        String suffix = "";
        boolean withinLimit = isWithinLimits( value);

        if (withinLimit) {
            return ErrorLog.formatNumber( value);
        }
        value = value / 1000;
        suffix = FormatterSettings.thousandSuffix;
        // Each division runs only while the value is still outside ±999. After the billion step
        // nothing is checked, so 5,000,000,000,000 becomes 5000 with the billion suffix.
        if (!isWithinLimits( value)) {
            value = value / 1000;
            suffix = FormatterSettings.millionSuffix;
            if (!isWithinLimits( value)) {
                value = value / 1000;
                suffix = FormatterSettings.billionSuffix;
            }
        }
       
        // Rounds to one decimal before formatting. For example, 1234 / 1000 = 1.234, then
        // round(12.34) = 12, which gives 1.2 with the thousand suffix.
        return decimalFormat.format( (double) Math.round( 10 * value) / 10) + suffix;
    }

    private boolean isWithinLimits( double value) {
        // the negated comparison also rejects NaN
        if (!(value >= lowerLimit)) {
            return false;
        }
        if (value > upperLimit) {
            return false;
        }
    
        return true;
    }

}
