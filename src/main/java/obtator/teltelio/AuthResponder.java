package obtator.teltelio;

/**
 * Sends the answer to an authentication message back to the server.
 */
public interface AuthResponder {
    void send(int requestId, AuthStreamMessage message) throws Exception;
}
