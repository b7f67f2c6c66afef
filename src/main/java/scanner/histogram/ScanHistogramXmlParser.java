package scanner.histogram;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import scanner.ScanResponse;

/**
 * Tells the histogram answers among the scan results: their scan keys start with the histogram
 * prefix. It also reads such an answer: the range of its bins
 * ({@code <lowerBound>}, {@code <upperBound>}), the count of each bin ({@code <Bin count="n"/>})
 * and the server's {@code <errorText>} or {@code <infoText>}.
 */
public final class ScanHistogramXmlParser {
    public static final String PREFIX = "PORTFOLIO_HISTOGRAM:";

    private static final Pattern KEY = Pattern.compile("<scanKey>([^<]*)</scanKey>");

    private static final Pattern LOWER = Pattern.compile("<lowerBound>([^<]*)</lowerBound>");

    private static final Pattern UPPER = Pattern.compile("<upperBound>([^<]*)</upperBound>");

    private static final Pattern BIN = Pattern.compile("<Bin\\s+count=\"(\\d+)\"\\s*/?>");

    private static final Pattern ERROR = Pattern.compile("<errorText>([^<]*)</errorText>");

    private static final Pattern INFO = Pattern.compile("<infoText>([^<]*)</infoText>");

    private ScanHistogramXmlParser() {
    }

    public static boolean isHistogram(ScanResponse response) {
        return response.getScanKey() != null && response.getScanKey().startsWith(PREFIX);
    }

    /** The scan key of the answer, or null when it has none. */
    public static String getScanKey(String xml) {
        return find(KEY, xml);
    }

    /** The histogram of the answer; a bound that is missing or not a number is NaN. */
    public static ScanHistogramResponse parse(String xml) {
        List<Integer> counts = new ArrayList<Integer>();
        Matcher bin = BIN.matcher(xml);
        while (bin.find()) {
            counts.add(Integer.valueOf(bin.group(1)));
        }
        return new ScanHistogramResponse(toDouble(find(LOWER, xml)), toDouble(find(UPPER, xml)), counts,
                find(ERROR, xml), find(INFO, xml));
    }

    private static String find(Pattern pattern, String xml) {
        Matcher m = pattern.matcher(xml);
        return m.find() ? m.group(1).trim() : null;
    }

    private static double toDouble(String text) {
        try {
            return text == null ? Double.NaN : Double.parseDouble(text);
        } catch (NumberFormatException e) {
            return Double.NaN;
        }
    }
}
