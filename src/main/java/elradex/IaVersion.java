package elradex;

/**
 * Version of the investment analytics module, reported with its usage statistics.
 */
public final class IaVersion {
    public static final String VERSION = "1.0";

    private IaVersion() {
    }
}
