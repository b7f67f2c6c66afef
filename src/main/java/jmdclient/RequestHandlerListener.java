package jmdclient;

import jconnection.service.ServiceKey;

import obtator.jconnection.DisconnectReason;

/**
 * Told when the request handler of a service is cleared or disconnected.
 */
public interface RequestHandlerListener {
    void onCleared(ServiceKey key);

    void onDisconnected(ServiceKey key, DisconnectReason reason);
}
