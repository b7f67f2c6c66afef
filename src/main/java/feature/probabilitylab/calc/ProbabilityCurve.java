package feature.probabilitylab.calc;

/**
 * The cumulative probability of the underlying price at expiry, evaluated at strikes.
 */
public interface ProbabilityCurve {
    /** The probability that the price ends at or below the strike. */
    double valueAt(Strike strike);

    /** The same probability before the user's adjustments. */
    double baseValueAt(Strike strike);
}
