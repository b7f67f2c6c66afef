package scanner;

/**
 * Reads the named values of scanner data.
 */
public final class ScannerDataFields {
    public static final String BENCHMARK = "benchmark";
    public static final String DISTANCE = "distance";

    private ScannerDataFields() {
    }

    public static String getBenchmark(ScannerData data) {
        return data.getValue(BENCHMARK);
    }

    public static String getDistance(ScannerData data) {
        return data.getValue(DISTANCE);
    }
}
