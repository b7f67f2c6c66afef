package obtator.jconnection.validate;

/**
 * Status a probe reports; only CONNECTION_DOWN marks the splash offline, and the other two values
 * clear it.
 */
public enum INetworkConnectivityAcceptor$NetworkConnectivityStatus {
    CONNECTION_LIVE, CONNECTION_DOWN, NONE;
}
