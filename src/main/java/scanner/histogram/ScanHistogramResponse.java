package scanner.histogram;

import java.util.ArrayList;
import java.util.List;

/**
 * A histogram of the values of a scan code over the scanned contracts: the count in each bin,
 * the range the bins cover, and the server's error or info text.
 */
public class ScanHistogramResponse {
    private final List<Integer> m_counts = new ArrayList<Integer>();

    private double m_lowerBound = Double.NaN;

    private double m_upperBound = Double.NaN;

    private String m_errorText;

    private String m_infoText;

    public ScanHistogramResponse(double lowerBound, double upperBound, List<Integer> counts, String errorText,
            String infoText) {
        m_lowerBound = lowerBound;
        m_upperBound = upperBound;
        if (counts != null) {
            m_counts.addAll(counts);
        }
        m_errorText = errorText;
        m_infoText = infoText;
    }

    public List<Integer> getCounts() {
        return m_counts;
    }

    public double getLowerBound() {
        return m_lowerBound;
    }

    public double getUpperBound() {
        return m_upperBound;
    }

    /**
     * The server's error text, or null when the histogram was made.
     */
    public String getErrorText() {
        return m_errorText;
    }

    public String getInfoText() {
        return m_infoText;
    }
}
