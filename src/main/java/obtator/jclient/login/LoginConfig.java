package obtator.jclient.login;

import obtator.iserver.IsvToken;
import obtator.jconnection.ServerInfo;

/**
 * How a session logs on: the server, SSL, the message pacing, and the ISV token of an
 * application that logs in for the user.
 */
public class LoginConfig {
    private ServerInfo m_server;
    private boolean m_useSsl;
    private int m_timeSlice;
    private int m_msgsPerSlice;
    private String m_isvId;
    private IsvToken m_isvToken;

    /**
     * A config is usable once it names a server with a host and a port.
     */
    public boolean isValid() {
        return m_server != null && m_server.getHost() != null && !m_server.getHost().isEmpty()
                && m_server.getPort() > 0;
    }

    public ServerInfo getServer() {
        return m_server;
    }

    public void setServer(ServerInfo server) {
        m_server = server;
        if (server != null) {
            server.setUseSsl(m_useSsl);
        }
    }

    public boolean isUseSsl() {
        return m_useSsl;
    }

    public void setUseSsl(boolean useSsl) {
        m_useSsl = useSsl;
        if (m_server != null) {
            m_server.setUseSsl(useSsl);
        }
    }

    public void setTimeSlice(int timeSlice) {
        m_timeSlice = timeSlice;
    }

    public void setMsgsPerSlice(int msgsPerSlice) {
        m_msgsPerSlice = msgsPerSlice;
    }

    public String getIsvId() {
        return m_isvId;
    }

    public IsvToken getIsvToken() {
        return m_isvToken;
    }
}
