package obtator.teltelio;

/**
 * What a successful login gives: the account and the session key of the FIX session.
 */
public class AuthResult {
    private final String m_accountId;
    private final String m_sessionKey;

    public AuthResult(String accountId, String sessionKey) {
        m_accountId = accountId;
        m_sessionKey = sessionKey;
    }

    public String getAccountId() {
        return m_accountId;
    }

    public String getSessionKey() {
        return m_sessionKey;
    }

    @Override
    public String toString() {
        return "account " + m_accountId;
    }
}
