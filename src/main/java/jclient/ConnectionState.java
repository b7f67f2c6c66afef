package jclient;

/**
 * The state of the session's connection.
 */
public final class ConnectionState {
    private ConnectionState() {
    }

    public static boolean isConnected() {
        return AppContext.isConnected();
    }
}
