package obtator.teltelio;

import java.math.BigInteger;

import ixnorel.nauth.AuthInfo;
import obtator.jclient.login.LoginUser;

/**
 * The authentication query of a data-farm login and its state: the terms it asks for, and what
 * the server answered.
 */
public class AuthQueryMessage extends AuthStreamMessage implements AuthSession {
    private final LoginUser m_user;
    private final TimeoutTracker m_tracker;
    private BigInteger m_sessionToken;
    private int m_stage;
    private int m_actionType;
    private int m_clientCount;
    private int m_timeToLiveMinutes;
    private boolean m_domesticRoute;
    private boolean m_complete;
    private boolean m_successful;
    private boolean m_authorized;
    private BigInteger m_primaryKey;
    private BigInteger m_secondaryKey;

    public AuthQueryMessage(LoginUser user) {
        m_user = user;
        m_tracker = new NullTimeoutTracker("AuthQuery");
    }

    public void setSessionToken(BigInteger sessionToken) {
        m_sessionToken = sessionToken;
    }

    public void setStage(int stage) {
        m_stage = stage;
    }

    public void setActionType(int actionType) {
        m_actionType = actionType;
    }

    public void setClientCount(int clientCount) {
        m_clientCount = clientCount;
    }

    public void setTimeToLiveMinutes(int timeToLiveMinutes) {
        m_timeToLiveMinutes = timeToLiveMinutes;
    }

    public void setDomesticRoute(boolean domesticRoute) {
        m_domesticRoute = domesticRoute;
    }

    @Override
    public int getType() {
        return m_stage;
    }

    /**
     * The query as the listener sends it: "user|stage|action|clients|ttl|token|route".
     */
    @Override
    public String toString() {
        return m_user.getPrefixedUserName() + SEPARATOR_PIPE + m_stage + SEPARATOR_PIPE + m_actionType
                + SEPARATOR_PIPE + m_clientCount + SEPARATOR_PIPE + m_timeToLiveMinutes + SEPARATOR_PIPE
                + (m_sessionToken == null ? "" : m_sessionToken.toString(16)) + SEPARATOR_PIPE
                + (m_domesticRoute ? "D" : "I");
    }

    /**
     * Hands the query to the listener, which sends it.
     */
    public void send(int clientId, AuthEventListener listener, ConnectionInfo connectionInfo, CipherContext context)
            throws Exception {
        setText(toString());
        m_complete = false;
        listener.onEvent(clientId, this);
    }

    /**
     * The server's answer: "PASSED|primaryKey|secondaryKey" or "FAILED".
     */
    @Override
    public void handle(int requestId, AuthSession session, AuthEventListener listener, AuthResponder responder,
            CipherContext context) throws Exception {
        String[] parts = String.valueOf(getStoredText()).split(ESCAPED_PIPE_PATTERN);
        m_complete = true;
        m_successful = STATUS_PASSED.equals(parts[0]);
        m_authorized = m_successful;
        m_primaryKey = m_successful && parts.length > 1 && !parts[1].isEmpty() ? new BigInteger(parts[1], 16) : null;
        m_secondaryKey = m_successful && parts.length > 2 && !parts[2].isEmpty() ? new BigInteger(parts[2], 16) : null;
        listener.onEvent(requestId, null);
    }

    public boolean isComplete() {
        return m_complete;
    }

    public boolean isSuccessful() {
        return m_successful;
    }

    public boolean isAuthorized() {
        return m_authorized;
    }

    public BigInteger getPrimaryKey() {
        return m_primaryKey;
    }

    public BigInteger getSecondaryKey() {
        return m_secondaryKey;
    }

    // AuthSession

    @Override
    public TokenType getTokenType() {
        return m_sessionToken != null ? TokenType.SOFT : TokenType.PWD;
    }

    @Override
    public TimeoutTracker getTimeoutTracker() {
        return m_tracker;
    }

    @Override
    public LoginUser getLoginSession() {
        return m_user;
    }

    /**
     * A challenge restarts the query: the earlier answer no longer counts.
     */
    @Override
    public void processChallenge(byte[] challenge) {
        m_complete = false;
        m_successful = false;
        m_authorized = false;
    }

    @Override
    public boolean isTokenRequired() {
        return m_timeToLiveMinutes > 0;
    }

    @Override
    public boolean isEncrypted() {
        return false;
    }

    @Override
    public boolean isAuthenticated() {
        return m_complete && m_successful;
    }

    @Override
    public AuthInfo getAuthInfo() {
        return AuthInfo.NULL_INFO;
    }

    @Override
    public void onAuthenticationCompleted() {
        m_tracker.stop();
    }

    @Override
    public void reset() {
        m_complete = false;
        m_successful = false;
        m_authorized = false;
        m_primaryKey = null;
        m_secondaryKey = null;
    }
}
