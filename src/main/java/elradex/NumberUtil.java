package elradex;

/**
 * Conversions of quantities to whole numbers.
 */
public final class NumberUtil {

    private NumberUtil() {
    }

    /** The quantity rounded to a whole number; 0 for a quantity that is not set. */
    public static int toInt(double value) {
        return Decimals.isDefined(value) ? (int) Math.round(value) : 0;
    }

    /** The quantity rounded to a whole number; 0 for null. */
    public static int toInt(Number value) {
        return value == null ? 0 : toInt(value.doubleValue());
    }
}
