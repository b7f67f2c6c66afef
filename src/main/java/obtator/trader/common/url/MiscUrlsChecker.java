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
        return ChartController.isReachable();
    }

    public static void reset() {
        ChartController.setReachable(false);
    }

    /**
     * Starts the request on the connection, logged in with the session when one is given. A check
     * that is still running gives its callback up for the new one.
     */
    public static void check(Runnable callback, MiscUrlsConnection connection, LoginSession session) {
        if (session != null)
            connection.setLoginSession(session);
        synchronized (ChartController.getLock()) {
            ChartController.setPending(new MiscUrlsCallback(callback));
            ChartController.setBusy(true);
            ChartController.setConnection(connection);
        }
        if (!connection.startRequest()) {
            ChartController.setConnection(null);
            ChartController.setBusy(false);
        }
    }
}
