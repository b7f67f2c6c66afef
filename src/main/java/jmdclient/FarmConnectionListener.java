package jmdclient;

import obtator.jconnection.ConnectionError;
import obtator.jconnection.DisconnectReason;

/**
 * Told how the connection to a market data farm fares.
 */
public interface FarmConnectionListener {
    void onDisconnected(DisconnectReason reason);

    void connectionAttemptFailed();

    void onConnectionError(ConnectionError error);
}
