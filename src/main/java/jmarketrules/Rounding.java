package jmarketrules;

/**
 * Rounding of quantities to whole units.
 */
public final class Rounding {
    /** Tolerance for values that are whole but for floating point error. */
    private static final double EPSILON = 1e-9;

    private Rounding() {
    }

    public static double roundUp(double value) {
        return Math.ceil(value - EPSILON);
    }

    public static double roundDown(double value) {
        return Math.floor(value + EPSILON);
    }
}
