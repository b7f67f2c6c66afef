package talrenex;

/**
 * Whether executions are kept in memory only, so that trade reports are not written to disk.
 */
public final class ExecMode {
    private static boolean active;

    private ExecMode() {
    }

    public static boolean isActive() {
        return active;
    }
}
