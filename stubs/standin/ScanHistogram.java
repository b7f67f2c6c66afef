/*
 * Part of the stand-in for the trading server, which can't be had here (see StandInServer): the
 * histogram that the scanner asks for with a scan request whose key starts with the histogram
 * prefix.
 */
package standin;

import java.util.List;
import java.util.Locale;

/**
 * Counts the values that a scan code ranks by (change in percent, volume or last price) over the
 * scanned instruments, in equal bins between the lowest and the highest of them.
 */
final class ScanHistogram {
    static final String PREFIX = "PORTFOLIO_HISTOGRAM:";

    private static final int BINS = 10;

    private ScanHistogram() {
    }

    static boolean isHistogram(String scanKey) {
        return scanKey != null && scanKey.startsWith(PREFIX);
    }

    /** The answer's XML: its scan key, the bounds of the bins and the count of each. */
    static String xml(String scanKey, String scanCode, List<Instrument> instruments) {
        StringBuilder xml = new StringBuilder("<ScanResponse><scanKey>").append(scanKey).append("</scanKey><scanCode>")
                .append(scanCode).append("</scanCode>");
        if (instruments.isEmpty()) {
            return xml.append("<infoText>No contract passes the filter</infoText></ScanResponse>").toString();
        }
        double[] values = new double[instruments.size()];
        double lower = Double.POSITIVE_INFINITY;
        double upper = Double.NEGATIVE_INFINITY;
        for (int i = 0; i < values.length; i++) {
            values[i] = value(scanCode, instruments.get(i));
            lower = Math.min(lower, values[i]);
            upper = Math.max(upper, values[i]);
        }
        if (upper == lower) {
            upper = lower + 1;
        }
        int[] counts = new int[BINS];
        for (double value : values) {
            counts[Math.min(BINS - 1, (int) ((value - lower) / (upper - lower) * BINS))]++;
        }
        xml.append(String.format(Locale.ROOT, "<lowerBound>%s</lowerBound><upperBound>%s</upperBound><Bins>", lower, upper));
        for (int count : counts) {
            xml.append("<Bin count=\"").append(count).append("\"/>");
        }
        return xml.append("</Bins></ScanResponse>").toString();
    }

    private static double value(String scanCode, Instrument instrument) {
        if ("TOP_PERC_GAIN".equals(scanCode) || "TOP_PERC_LOSE".equals(scanCode)) {
            return MarketData.change(instrument);
        }
        if ("MOST_ACTIVE".equals(scanCode)) {
            return instrument.getVolume();
        }
        return instrument.getLast();
    }
}
