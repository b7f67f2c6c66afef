package obtator.teltelio;

/**
 * The token terms of an authentication: what to do, how long a session token lives and for how
 * many clients.
 */
public class TokenInfo {
    private final int m_actionType;
    private final int m_timeToLiveMinutes;
    private final int m_clientCount;

    public TokenInfo(int actionType, int timeToLiveMinutes, int clientCount) {
        m_actionType = actionType;
        m_timeToLiveMinutes = timeToLiveMinutes;
        m_clientCount = clientCount;
    }

    public int getActionType() {
        return m_actionType;
    }

    public int getTimeToLiveMinutes() {
        return m_timeToLiveMinutes;
    }

    public int getClientCount() {
        return m_clientCount;
    }
}
