package obtator.teltelio;

/**
 * Handles the authentication messages of one connection.
 */
public interface AuthenticationHandler {
    /**
     * What a connection authenticates for: a full login, a short connection that fetches the
     * MISC URLs, or none.
     */
    enum AuthenticationType {
        NOT_APPLICABLE,
        LOGIN,
        MISC_URLS,
        DATA_FARM;
    }

    AuthenticationType getAuthenticationType();
}
