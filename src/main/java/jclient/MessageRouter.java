package jclient;

/**
 * Sends a message to the writer of its label.
 */
public interface MessageRouter {
    void route(String label, String message);
}
