package obtator.trader.common.url;

import javax.swing.SwingUtilities;

import obtator.jconnection.ServerInfo;
import obtator.jclient.login.LoginSession;
import obtator.jutils.Logging;

/**
 * The state of the MISC URLs request: whether one is running, its connection, the callback that
 * waits for its end, and whether the server answered.
 */
final class UrlRequestState {
    private static final Object s_lock = new Object();
    private static boolean s_busy;
    private static boolean s_reachable;
    private static MiscUrlsConnection s_connection;
    private static Runnable s_pending;

    private UrlRequestState() {
    }

    static Object getLock() {
        return s_lock;
    }

    /** True while a callback waits for the end of the request. */
    static boolean isPending() {
        synchronized (s_lock) {
            return s_pending != null;
        }
    }

    static void clearPending() {
        synchronized (s_lock) {
            s_pending = null;
        }
    }

    static void setPending(Runnable callback) {
        synchronized (s_lock) {
            s_pending = callback;
        }
    }

    static boolean isBusy() {
        synchronized (s_lock) {
            return s_busy;
        }
    }

    /** Ending the request hands the waiting callback to the event thread. */
    static void setBusy(boolean busy) {
        Runnable callback = null;
        synchronized (s_lock) {
            s_busy = busy;
            if (!busy) {
                callback = s_pending;
                s_pending = null;
            }
        }
        if (callback != null)
            SwingUtilities.invokeLater(callback);
    }

    static void setConnection(MiscUrlsConnection connection) {
        synchronized (s_lock) {
            s_connection = connection;
        }
    }

    static boolean isReachable() {
        synchronized (s_lock) {
            return s_reachable;
        }
    }

    static void setReachable(boolean reachable) {
        synchronized (s_lock) {
            s_reachable = reachable;
        }
    }

    /** The server of the current login, or null before a login. */
    static ServerInfo getDefaultServerInfo() {
        LoginSession login = ServerSelector.getInstance().getLogin();
        return login != null ? login.getServerInfo() : null;
    }

    /** Runs on the event thread before the waiting callback. */
    static void refresh() {
        Logging.logInfo("MISC URLs request done, server " + (isReachable() ? "answered" : "did not answer"));
    }

    /** The server answered: the request ends and its connection is closed. */
    static void onAnswer() {
        MiscUrlsConnection connection;
        synchronized (s_lock) {
            s_reachable = true;
            connection = s_connection;
            s_connection = null;
        }
        if (connection != null)
            connection.scheduleDisconnect(connection.getConnectionId());
        setBusy(false);
    }
}
