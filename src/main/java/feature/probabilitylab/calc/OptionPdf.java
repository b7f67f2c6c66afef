package feature.probabilitylab.calc;

import java.util.Arrays;

/**
 * The probability density of the underlying's price at an expiry, implied from its options: the
 * probability of each strike, for the given number of days to the expiry. A density that could
 * not be had carries the error code of the answer instead.
 */
public class OptionPdf {

    /** A density whose answer held no strikes. */
    public static final OptionPdf INVALID = new OptionPdf(0, new double[0], new double[0], -1);

    private final int m_days;
    private final double[] m_strikes;
    private final double[] m_probabilities;
    private final int m_errorCode;

    private OptionPdf(int days, double[] strikes, double[] probabilities, int errorCode) {
        m_days = days;
        m_strikes = strikes;
        m_probabilities = probabilities;
        m_errorCode = errorCode;
    }

    /**
     * A density over the strikes; the probabilities are scaled so that they add up to 1.
     */
    public static OptionPdf create(int days, double[] strikes, double[] probabilities) {
        double sum = 0;
        for (double p : probabilities) {
            sum += p;
        }
        double[] normal = new double[probabilities.length];
        for (int i = 0; i < probabilities.length; i++) {
            normal[i] = sum > 0 ? probabilities[i] / sum : 0;
        }
        return new OptionPdf(days, strikes.clone(), normal, 0);
    }

    public static OptionPdf fromErrorCode(int errorCode) {
        return new OptionPdf(0, new double[0], new double[0], errorCode);
    }

    public double[] getStrikes() {
        return m_strikes.clone();
    }

    /** The probability of each strike, in the order of the strikes. */
    public double[] getProbabilities() {
        return m_probabilities.clone();
    }

    /** The error code of the answer; 0 for a density. */
    public int getErrorCode() {
        return m_errorCode;
    }

    @Override
    public String toString() {
        return m_errorCode != 0
            ? "OptionPdf error " + m_errorCode
            : "OptionPdf " + m_days + " days " + Arrays.toString(m_strikes) + " " + Arrays.toString(m_probabilities);
    }
}
