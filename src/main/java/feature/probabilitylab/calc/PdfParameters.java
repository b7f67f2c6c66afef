package feature.probabilitylab.calc;

/**
 * What a change of a density aims at: the price that the probability is moved towards.
 */
public class PdfParameters {

    private final double m_targetPrice;

    public PdfParameters(double targetPrice) {
        m_targetPrice = targetPrice;
    }

    public double getTargetPrice() {
        return m_targetPrice;
    }
}
