package obtator.teltelio;

import java.math.BigInteger;

/**
 * A request to log in again as another user while a session runs, such as the switch from
 * read-only to trading: the login id and the key that proves the request.
 */
public class LoginRequest {
    private final String m_loginId;
    private BigInteger m_key;

    public LoginRequest(String loginId, BigInteger key) {
        m_loginId = loginId;
        m_key = key;
    }

    public String getLoginId() {
        return m_loginId;
    }

    public BigInteger getKey() {
        return m_key;
    }

    public void setKey(BigInteger key) {
        m_key = key;
    }
}
