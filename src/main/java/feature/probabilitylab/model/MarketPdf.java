package feature.probabilitylab.model;

import feature.probabilitylab.calc.OptionPdf;

/**
 * The market's density of an expiry as the lab received it, with the underlying's price at that
 * time.
 */
public class MarketPdf {

    private final OptionPdf m_pdf;
    private final double m_marketPrice;

    public MarketPdf(OptionPdf pdf, double marketPrice) {
        m_pdf = pdf;
        m_marketPrice = marketPrice;
    }

    public OptionPdf getPdf() {
        return m_pdf;
    }

    public double getMarketPrice() {
        return m_marketPrice;
    }

    /** The text of the density's error, or null when it has none. */
    public String getErrorText() {
        return m_pdf.getErrorCode() == 0 ? null : "error " + m_pdf.getErrorCode();
    }

    @Override
    public String toString() {
        return m_pdf + " at " + m_marketPrice;
    }
}
