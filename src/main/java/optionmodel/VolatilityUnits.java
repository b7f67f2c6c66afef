package optionmodel;

/**
 * Volatilities are kept as fractions and shown as percentages.
 */
public final class VolatilityUnits {

    /** From a fraction to the percentage shown. */
    public static final double SCALE = 100.0;

    private VolatilityUnits() {
    }
}
