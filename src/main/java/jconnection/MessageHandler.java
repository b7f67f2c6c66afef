package jconnection;

import jfix.FixMessage;

/**
 * Handles the server messages of the types it supports.
 */
public interface MessageHandler {
    boolean supportsMessage(int messageType);

    void handleMessage(int messageType, FixMessage message);
}
