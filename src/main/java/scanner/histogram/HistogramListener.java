package scanner.histogram;

/**
 * Receives a histogram of scan values. The answer goes by two names; an implementation gives one
 * of them and the other reaches it.
 */
public interface HistogramListener {
    default void onResponse(ScanHistogramResponse response) {
        histogramReceived(response);
    }

    default void histogramReceived(ScanHistogramResponse response) {
        onResponse(response);
    }
}
