package jclient.record;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

import feature.combo.position.ComboPositionAggregation;

import jcolumn.UnrPnLColumn;

import talrenex.calc.CalcStatus;

/**
 * Formats profit and loss amounts of one currency, and the changes of such amounts.
 */
public class PnlFormatter {
    private final String m_currency;

    /** A formatter of amounts in the currency; null when the currency is not shown. */
    public PnlFormatter(String currency) {
        m_currency = currency;
    }

    /** The amount with grouping and two decimals, or none when rounded; empty for Double.MAX_VALUE. */
    public String format(double value, boolean rounded) {
        if (value == Double.MAX_VALUE || Double.isNaN(value)) {
            return "";
        }
        return pattern(rounded, false).format(value);
    }

    /**
     * The change from base to value: as a signed amount, or as a signed percentage of the base.
     * Empty when either is missing, or for a percentage of a zero base.
     *
     * @param currency shown after an amount; none when null
     */
    public static String formatChange(UnrPnLColumn.ShowState state, double base, double value, boolean rounded,
            String currency) {
        if (base == Double.MAX_VALUE || value == Double.MAX_VALUE) {
            return "";
        }
        double change = value - base;
        if (state == UnrPnLColumn.ShowState.SHOW_PERCENTAGE) {
            return base == 0 ? "" : pattern(false, true).format(change / Math.abs(base) * 100) + "%";
        }
        String text = pattern(rounded, true).format(change);
        return currency == null ? text : text + " " + currency;
    }

    /** A tooltip that tells what the P&L is computed from, and its error or warning when it has one. */
    public String describe(boolean inBaseCurrency, double positionSize, ComboPositionAggregation aggregation,
            CalcStatus status) {
        StringBuilder text = new StringBuilder();
        text.append("P&L of ").append(pattern(false, false).format(positionSize));
        if (aggregation == ComboPositionAggregation.BACKOUT) {
            text.append(" (combos backed out)");
        }
        text.append(inBaseCurrency || m_currency == null ? " in base currency" : " in " + m_currency);
        if (status != null && CalcStatus.isFormattable(status.getDetail())) {
            text.append(": ").append(status.getDetail());
        }
        return text.toString();
    }

    private static DecimalFormat pattern(boolean rounded, boolean signed) {
        DecimalFormat format = new DecimalFormat(rounded ? "#,##0" : "#,##0.00", DecimalFormatSymbols.getInstance(Locale.US));
        if (signed) {
            format.setPositivePrefix("+");
        }
        return format;
    }
}
