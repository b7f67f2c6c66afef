package jconnection;

import obtator.jconnection.DisconnectEvent;

/**
 * Told when a connection comes up and when it is lost.
 */
public interface ConnectionListener {
    void onConnected();

    /** The connection went down; listeners that only wait for it to come up ignore this. */
    default void onConnectionLost(DisconnectEvent event) {
    }
}
