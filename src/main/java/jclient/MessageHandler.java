package jclient;

/**
 * Handles a message of the server.
 */
public interface MessageHandler {
    void execute(Message message);
}
