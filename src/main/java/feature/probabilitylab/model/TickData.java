package feature.probabilitylab.model;

/**
 * One answer of the density service: the strikes and their probabilities, or an error code.
 */
public class TickData {

    private final double[] m_strikes;
    private final double[] m_probabilities;
    private final int m_errorCode;

    public TickData(double[] strikes, double[] probabilities, int errorCode) {
        m_strikes = strikes;
        m_probabilities = probabilities;
        m_errorCode = errorCode;
    }

    public double[] getStrikes() {
        return m_strikes;
    }

    public double[] getProbabilities() {
        return m_probabilities;
    }

    /** Positive when the density could not be computed. */
    public int getErrorCode() {
        return m_errorCode;
    }
}
