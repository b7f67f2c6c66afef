package obtator.trader.common.url;

import obtator.jclient.login.LoginSession;

/**
 * Checks whether a server answers a MISC URLs request, as a test of the connection to it. The
 * callback runs on the event thread when the check ends, answered or not.
 */
public final class MiscUrlsChecker {
    private MiscUrlsChecker() {
    }

    /** True when the last check got an answer. */
    public static boolean isReachable() {
        return UrlRequestState.isReachable();
    }

    public static void reset() {
        UrlRequestState.setReachable(false);
    }

    /**
     * Starts the request on the connection, logged in with the session when one is given. A check
     * that is still running gives its callback up for the new one.
     */
    public static void check(Runnable callback, MiscUrlsConnection connection, LoginSession session) {
        if (session != null)
            connection.setLoginSession(session);
        synchronized (UrlRequestState.getLock()) {
            UrlRequestState.setPending(new MiscUrlsCallback(callback));
            UrlRequestState.setBusy(true);
            UrlRequestState.setConnection(connection);
        }
        if (!connection.startRequest()) {
            UrlRequestState.setConnection(null);
            UrlRequestState.setBusy(false);
        }
    }
}
