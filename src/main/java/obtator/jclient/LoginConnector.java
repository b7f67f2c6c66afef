package obtator.jclient;

import obtator.jclient.login.ConnectionSettings;
import obtator.jclient.login.Credentials;
import obtator.jclient.login.LaunchLoginSession;
import obtator.jclient.login.LoginModel;
import obtator.jclient.login.LoginUser;
import obtator.jclient.readonly.ReadOnlyManager;
import obtator.jconnection.Connection;
import obtator.jconnection.JTSAuthConnection;
import obtator.jconnection.ServerInfo;
import obtator.jconnection.validate.ConnectionValidator;

/**
 * Starts the login of the login window: a connection to the window's server for the user, with a
 * login controller that reports to the window.
 */
public class LoginConnector {
    private final LoginWindow m_window;
    private final LoginUser m_user;
    private ConnectionValidator m_validator;
    private JTSAuthConnection m_connection;

    public LoginConnector(LoginWindow window, Credentials credentials) {
        m_window = window;
        m_user = new LoginUser(credentials == null ? new LoginUser(null, null) : credentials);
    }

    /**
     * Connects to the server of the window's model and logs the user in; the connection comes
     * back at once, the outcome reaches the window.
     */
    public Connection connect(Credentials credentials) {
        m_user.copyFrom(credentials);
        LoginModel model = m_window.getLoginModel();
        ConnectionSettings settings = model.getConnectionSettings();
        ServerInfo server = new ServerInfo(settings.getHost(), settings.getRemotePort());
        server.setUseSsl(Boolean.TRUE.equals(settings.getUseSsl()));
        LaunchLoginSession session = model.getSession();
        if (session != null) {
            session.setConnection(server);
            session.setUserId(credentials.getUserId());
        }
        LoginController controller = new LoginController(m_window, session, m_user);
        m_connection = new JTSAuthConnection(server, controller, m_user);
        ReadOnlyManager.getInstance().setContext(m_connection);
        controller.login(m_connection);
        return m_connection;
    }

    /**
     * The validator that watches the network while the login runs; the one before is replaced.
     */
    public void setValidator(ConnectionValidator validator) {
        m_validator = validator;
    }
}
