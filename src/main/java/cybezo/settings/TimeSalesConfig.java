package cybezo.settings;

/**
 * The display settings of the time and sales window that apply to all of its columns.
 */
public final class TimeSalesConfig {
    private static volatile TapeColumnMode s_columnMode;

    private TimeSalesConfig() {
    }

    /** The mode in which the columns are colored, or null while none is chosen. */
    public static TapeColumnMode getColumnMode() {
        return s_columnMode;
    }
}
