package obtator.jconnection.validate;

/**
 * Hears whether the network to the server is there: a connection came up, could not be made,
 * or was closed on purpose.
 */
public interface NetworkConnectionListener {
    void onNetworkConnectionEstablished();

    void onNetworkConnectionDeemUnreachable();

    void onNetworkConnectionAborted();
}
