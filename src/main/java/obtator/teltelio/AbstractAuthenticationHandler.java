package obtator.teltelio;

import java.math.BigInteger;

import obtator.jutils.Tokenizer;

/**
 * The authentication of a connection to a data farm: it reads the token terms the server sends
 * and runs the authentication that the subclass implements.
 */
public abstract class AbstractAuthenticationHandler implements AuthenticationHandler {
    /**
     * Where the class id of a binary message starts in its data.
     */
    protected int offset;
    private final AuthenticationType m_type;

    protected AbstractAuthenticationHandler(AuthenticationType type) {
        m_type = type;
    }

    @Override
    public AuthenticationType getAuthenticationType() {
        return m_type;
    }

    protected abstract void authenticate(int clientId, int stage, TokenInfo tokenInfo, BigInteger secretToken,
            ConnectionInfo connectionInfo);

    protected abstract void onAuthenticationError(int clientId, String message, Exception e);

    /**
     * Starts the authentication of the stage; a failure goes to onAuthenticationError.
     */
    protected void startAuthentication(int clientId, int stage, TokenInfo tokenInfo, BigInteger secretToken,
            TimeoutTracker tracker, TokenType tokenType) {
        try {
            tracker.start();
            authenticate(clientId, stage, tokenInfo, secretToken, new ConnectionInfo(m_type + " " + tokenType));
        } catch (RuntimeException e) {
            onAuthenticationError(clientId, "Authentication of stage " + stage + " failed", e);
        }
    }

    /**
     * The token terms that follow the session id: action type, time to live in minutes, client
     * count; a missing term is 0.
     */
    protected TokenInfo parseTokenInfo(int sessionId, Tokenizer tokens) {
        int[] terms = new int[3];
        for (int i = 0; i < terms.length && tokens.hasMoreTokens(); i++) {
            try {
                terms[i] = Integer.parseInt(tokens.nextToken().trim());
            } catch (NumberFormatException e) {
                terms[i] = 0;
            }
        }
        return new TokenInfo(terms[0], terms[1], terms[2]);
    }
}
