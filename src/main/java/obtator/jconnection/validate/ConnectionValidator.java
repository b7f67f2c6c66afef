package obtator.jconnection.validate;

import obtator.jclient.login.LoginModel;
import obtator.jconnection.Connection;
import obtator.jconnection.JTSAuthConnection;
import obtator.trader.common.DerivativeManagerHolder;

/**
 * Watches the network of a login connection while the login runs: the splash screen shows when
 * the network is down.
 */
public class ConnectionValidator implements DerivativeManagerHolder {
    private final NetworkMonitor m_monitor;

    public ConnectionValidator(Connection connection) {
        m_monitor = connection instanceof JTSAuthConnection ? new NetworkMonitor((JTSAuthConnection) connection) : null;
    }

    /**
     * A login needs watching when its session asks for it.
     */
    public static boolean isRequired(LoginModel model) {
        return model.getSession() != null && NetworkMonitor.shouldMonitor(model.getSession());
    }

    public void start() {
        if (m_monitor != null) {
            m_monitor.activate();
        }
    }

    @Override
    public void destroy() {
        if (m_monitor != null) {
            m_monitor.destroy();
        }
    }
}
