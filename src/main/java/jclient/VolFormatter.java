package jclient;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;
import java.util.Set;

import jclient.VolatilityFormattingMgr.Option;

import jfix.VolType;

/**
 * Formats a volatility given as a fraction (0.25 for 25%) in the unit of its type.
 */
public final class VolFormatter {

    private VolFormatter() {
    }

    /**
     * Writes the volatility as a percentage, e.g. 0.25 as "25.00%"; a {@link VolType#PERCENT}
     * value is written as the plain number. Daily volatilities get four decimals, others two.
     */
    public static String format(double volatility, VolType type, Set<Option> options) {
        boolean forEdit = options.contains(Option.FOR_EDIT);
        boolean percent = type != VolType.PERCENT;
        String pattern = options.contains(Option.DAILY_VOL) ? "0.0000" : "0.00";
        DecimalFormat format = forEdit
                ? new DecimalFormat(pattern, DecimalFormatSymbols.getInstance(Locale.US))
                : new DecimalFormat(pattern);
        String text = format.format(percent ? volatility * 100 : volatility);
        return percent && !forEdit ? text + "%" : text;
    }
}
