package scanner.histogram;

import scanner.ScanResponse;

/**
 * Tells the histogram answers among the scan results: their scan keys start with the histogram
 * prefix.
 */
public final class ScanHistogramXmlParser {
    public static final String PREFIX = "PORTFOLIO_HISTOGRAM:";

    private ScanHistogramXmlParser() {
    }

    public static boolean isHistogram(ScanResponse response) {
        return response.getScanKey() != null && response.getScanKey().startsWith(PREFIX);
    }
}
