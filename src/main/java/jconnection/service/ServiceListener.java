package jconnection.service;

/**
 * Told when the service it listens to changes.
 */
public interface ServiceListener {
    void onServiceUpdate();
}
