package obtator.jconnection;

/**
 * Flow switch of the connection code. While false every check takes its normal branch.
 */
public final class ConnectionFlags {
    public static boolean flowFlag;

    private ConnectionFlags() {
    }
}
