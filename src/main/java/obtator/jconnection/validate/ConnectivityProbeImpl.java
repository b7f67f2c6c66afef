package obtator.jconnection.validate;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.Timer;
import java.util.TimerTask;

import obtator.belvalio.LoginSessionHolder;
import obtator.jconnection.ServerInfo;
import obtator.jutils.Logging;

/**
 * Tries every few seconds to open a connection to the session's server and tells its listener
 * when the result changes.
 */
public class ConnectivityProbeImpl implements ConnectivityProbe {
    private static final long PERIOD_MS = 5000;
    private static final int CONNECT_TIMEOUT_MS = 3000;

    private final Timer m_timer = new Timer("ConnectivityProbe", true);
    private volatile INetworkConnectivityAcceptor m_listener;
    private volatile INetworkConnectivityAcceptor.NetworkConnectivityStatus m_status =
            INetworkConnectivityAcceptor.NetworkConnectivityStatus.NONE;

    public ConnectivityProbeImpl() {
        final MonitorTask check = new MonitorTask(this);
        m_timer.schedule(new TimerTask() {
            @Override
            public void run() {
                check.run();
            }
        }, 0, PERIOD_MS);
    }

    @Override
    public void setListener(INetworkConnectivityAcceptor listener) {
        m_listener = listener;
    }

    @Override
    public void destroy() {
        m_timer.cancel();
        m_listener = null;
    }

    private void check() {
        ServerInfo server = LoginSessionHolder.getStore().getServerInfo();
        if (server == null) {
            return;
        }
        INetworkConnectivityAcceptor.NetworkConnectivityStatus status;
        try (Socket socket = new Socket()) {
            socket.connect(new InetSocketAddress(server.getHost(), server.getPort()), CONNECT_TIMEOUT_MS);
            status = INetworkConnectivityAcceptor.NetworkConnectivityStatus.CONNECTION_LIVE;
        } catch (IOException e) {
            status = INetworkConnectivityAcceptor.NetworkConnectivityStatus.CONNECTION_DOWN;
        }
        if (status != m_status) {
            m_status = status;
            Logging.logInfo("Network to " + server.getId() + ": " + status);
            INetworkConnectivityAcceptor listener = m_listener;
            if (listener != null) {
                listener.onStatusChanged(status);
            }
        }
    }

    static void runCheck(ConnectivityProbeImpl probe) {
        probe.check();
    }
}
