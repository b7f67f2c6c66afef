package obtator.jconnection.validate;

/**
 * Hears the reachability of the network that a probe finds.
 */
public interface INetworkConnectivityAcceptor {
    /**
     * Status a probe reports; only CONNECTION_DOWN marks the splash offline, and the other two
     * values clear it.
     */
    public enum NetworkConnectivityStatus {
        CONNECTION_LIVE, CONNECTION_DOWN, NONE;
    }

    void onStatusChanged(NetworkConnectivityStatus status);
}
