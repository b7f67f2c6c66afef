package jclient;

import java.text.DecimalFormat;
import java.text.NumberFormat;

/**
 * The number formats of the client's charts.
 */
public final class NumberFormats {
    /** Volatilities, as percentages with one decimal. */
    public static final NumberFormat VOLATILITY_FORMAT = new DecimalFormat("0.0%");

    private NumberFormats() {
    }
}
