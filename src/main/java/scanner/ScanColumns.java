package scanner;

/**
 * The values of a scan row that a strategy scan gives for each instrument: its primary and
 * secondary values and its weight, as the server sends them.
 */
public final class ScanColumns {
    public static final String PRIMARY = "primary";
    public static final String SECONDARY = "secondary";
    public static final String WEIGHT = "weight";

    private ScanColumns() {
    }

    public static String primaryValue(ScanRow row) {
        return row.getValue(PRIMARY);
    }

    public static String secondaryValue(ScanRow row) {
        return row.getValue(SECONDARY);
    }

    public static String weightValue(ScanRow row) {
        return row.getValue(WEIGHT);
    }
}
