package obtator.jclient.login;

import java.net.InetAddress;

import obtator.jfix.FixSession;

/**
 * This machine's end of the login connection: the local address that the first connection used,
 * and the account that the session logged in to.
 */
public class SocketConnection {
    private final InetAddress m_localAddress;

    public SocketConnection(InetAddress localAddress) {
        m_localAddress = localAddress;
    }

    public InetAddress getLocalAddress() {
        return m_localAddress;
    }

    /**
     * The account of the FIX session; the local address while no account is known yet.
     */
    public String getAccount() {
        String account = FixSession.getAccountId();
        return account != null ? account : m_localAddress.getHostAddress();
    }
}
