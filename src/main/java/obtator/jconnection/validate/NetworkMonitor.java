/*
 * Tracks reachability events from a JTSAuthConnection once activate registers this object as the
 * connection's listener. While stateCounter is 0, an unreachable event starts a fresh
 * ConnectivityProbeImpl wired to a ProbeListener, which sets the welcome screen's offline flag
 * from the probe's reports. Established and aborted events destroy the probe and clear that flag.
 * The connected field suppresses repeated unreachable events, and destroy unregisters this monitor
 * and disposes the probe.
 */
package obtator.jconnection.validate;

import java.util.concurrent.atomic.AtomicBoolean;

import obtator.feature.welcome.WelcomeStatus;
import obtator.iserver.ServerContextHolder;
import obtator.jclient.login.LoginSession;
import obtator.jclient.login.LoginSettings;
import obtator.jconnection.JTSAuthConnection;
import obtator.jutils.ExceptionCauses;
import obtator.jutils.Logging;
import obtator.trader.common.DerivativeManagerHolder;

public class NetworkMonitor implements NetworkConnectionListener, DerivativeManagerHolder {
    private final JTSAuthConnection connection;

    private ConnectivityProbeImpl monitor;

    /**
     * compareAndSet in destroy lets only the first caller tear down, and activate does not
     * register again after that.
     */
    private final AtomicBoolean destroyed = new AtomicBoolean(false);

    // null until the first connection event, then whether the network was last seen reachable
    private Boolean connected;

    public static int stateCounter;

    public NetworkMonitor(JTSAuthConnection connection) {
        this.connection = connection;
    }

    public void activate() {
        Logging.logInfo("Network monitor is activated");
        if (stateCounter != 0 || !this.destroyed.get()) {
            this.connection.setNetworkListener(this);
        }
    }

    @Override
    public void destroy() {
        if (stateCounter != 0 || this.destroyed.compareAndSet(false, true)) {
            this.connection.setNetworkListener((NetworkConnectionListener) null);
            if (this.monitor != null) {
                this.monitor.destroy();
            }
            this.monitor = null;
        }
    }

    @Override
    public void onNetworkConnectionEstablished() {
        int state = stateCounter;
        WelcomeStatus.setOffline(false);
        if (state == 0) {
            if (this.monitor != null) {
                this.monitor.destroy();
            }
            this.monitor = null;
            this.connected = true;
        }
        if (ExceptionCauses.counter != 0) {
            stateCounter = state + 1;
        }
    }

    @Override
    public void onNetworkConnectionDeemUnreachable() {
        int state = stateCounter;
        if (state == 0) {
            // already reported as unreachable
            if (this.connected != null && !this.connected) {
                return;
            }
            this.connected = false;
        }
        ConnectivityProbeImpl probe = this.monitor;
        if (state == 0) {
            if (probe != null) {
                probe.destroy();
            }
            // A new probe replaces the old one and the listener below is bound to it, so status
            // reports from a destroyed probe are ignored.
            probe = new ConnectivityProbeImpl();
        }
        this.monitor = probe;
        this.monitor.setListener(new ProbeListener(this, probe));
    }

    @Override
    public void onNetworkConnectionAborted() {
        if (stateCounter == 0) {
            if (this.monitor != null) {
                this.monitor.destroy();
            }
            this.monitor = null;
            // Resetting to null lets the next unreachable event start a probe again.
            this.connected = null;
            WelcomeStatus.setOffline(false);
        }
    }

    /**
     * While stateCounter is 0, monitoring is wanted only when the server is not connected and the
     * user is not read-only, not in offline mode and not in LoginSettings.ALLOWED_USERS; for
     * example, a disconnected read-only session gives false.
     */
    public static boolean shouldMonitor(LoginSession authInfo) {
        boolean serverConnected = ServerContextHolder.getInstance().isConnected();
        if (stateCounter != 0) {
            return serverConnected;
        }
        return (serverConnected || authInfo.isReadOnly() || authInfo.isOfflineMode() || LoginSettings.ALLOWED_USERS.contains(authInfo.getUserId())) ? false : true;
    }

    /**
     * Package-level access so ProbeListener can compare its probe with the current one.
     */
    static ConnectivityProbeImpl getMonitor(NetworkMonitor networkMonitor) {
        return networkMonitor.monitor;
    }
}
