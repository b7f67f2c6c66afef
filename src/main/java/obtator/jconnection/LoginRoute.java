package obtator.jconnection;

/**
 * A server that a login was sent on to.
 */
public class LoginRoute {
    private final ServerInfo m_server;

    public LoginRoute(ServerInfo server) {
        m_server = server;
    }

    public ServerInfo getServer() {
        return m_server;
    }

    @Override
    public String toString() {
        return m_server.getDescription();
    }
}
