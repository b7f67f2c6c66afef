package obtator.teltelio;

/**
 * Settings of the login exchange: how long to wait for an answer of the server.
 */
public class AuthConfig {
    public static final int DEFAULT_RESPONSE_TIMEOUT_SECONDS = 60;

    private int m_responseTimeoutSeconds = DEFAULT_RESPONSE_TIMEOUT_SECONDS;

    public int getResponseTimeoutSeconds() {
        return m_responseTimeoutSeconds;
    }
}
