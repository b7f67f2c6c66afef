package jmarketrules;

/**
 * Decimal amounts as doubles.
 */
public final class DecimalConverter {
    private DecimalConverter() {
    }

    /** The number's value; NaN for null. */
    public static double toDouble(Number value) {
        return value == null ? Double.NaN : value.doubleValue();
    }
}
