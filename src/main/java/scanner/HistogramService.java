package scanner;

import java.util.concurrent.atomic.AtomicInteger;

import jclient.AppContext;

import jfix.FixMessageBase;

import scanner.histogram.HistogramListener;
import scanner.histogram.ScanHistogramResponse;

/**
 * Asks the scanner for the histogram of a scan code's values: a scan request whose key starts
 * with the histogram prefix. The answer goes to the listener once, and the request then ends.
 */
public class HistogramService {
    private final AtomicInteger m_nextId = new AtomicInteger();

    /**
     * @param instrument the instrument type that is scanned
     * @param location the locations that are scanned
     * @param scanCode the scan code whose values are counted
     * @param filter the filter of the scanned contracts
     * @param prefix the start of the request's scan key, which marks the answer as a histogram
     */
    public void requestHistogram(final String instrument, final String location, final String scanCode,
            final Filter filter, String prefix, final HistogramListener listener) {
        final String scanKey = prefix + scanCode + ":" + m_nextId.incrementAndGet();
        AppContext.getInstance().getScannerServices().getHistogramHandler().register(scanKey, new HistogramListener() {
            @Override
            public void onResponse(ScanHistogramResponse response) {
                send(ScannerItem.CANCEL_REQUEST, scanKey, null, null, null, null);
                listener.onResponse(response);
            }
        });
        send(ScannerItem.SUBSCRIBE_REQUEST, scanKey, scanCode, instrument, location,
                filter.getFilter() == null ? null : filter.getFilter().toString());
    }

    private static void send(final int request, final String scanKey, final String scanCode, final String instrument,
            final String location, final String filter) {
        ScannerService.getInstance().send(new FixMessageBase() {
            @Override
            public void appendFields(StringBuilder sb) {
                appendField(sb, 6040, request);
                appendField(sb, 6556, scanKey);
                appendField(sb, 6730, scanCode);
                appendField(sb, 167, instrument);
                appendField(sb, 6732, location);
                appendField(sb, 6733, filter);
            }

            @Override
            protected Appendable newBuffer() {
                return new StringBuilder(128);
            }
        });
    }
}
