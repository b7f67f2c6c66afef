package feature.probabilitylab.calc;

/**
 * The density of the underlying's price at an expiry that the user expects: the lab's distribution
 * with the user's adjustments, read between its strikes in a straight line and 0 outside them.
 */
public class UserOptionPdf {

    private final Distribution m_distribution;

    private UserOptionPdf(Distribution distribution) {
        m_distribution = distribution;
    }

    /** The user's density of the lab's distribution. */
    public static UserOptionPdf from(Distribution distribution) {
        return new UserOptionPdf(distribution);
    }

    /** The probability at the price; 0 outside the strikes of the distribution. */
    public double probabilityAt(double price) {
        double value = m_distribution.valueAt(new Strike(price));
        return Double.isNaN(value) ? 0 : value;
    }

    @Override
    public String toString() {
        return "UserOptionPdf " + m_distribution;
    }
}
