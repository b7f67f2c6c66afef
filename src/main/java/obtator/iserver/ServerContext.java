/*
 * Contract for the server connection state that the client queries: login, offline, ready, started
 * and running flags, host and port, user and session identity, the login frame and settings, a
 * lock object, a URL handler and task scheduling.
 */
package obtator.iserver;

import java.math.BigInteger;

import obtator.jclient.login.LoginSession;
import obtator.jconnection.LoginFrame;
import obtator.jutils.Product;
import obtator.jutils.thread.Scheduler;
import obtator.trader.common.url.ServerSelector;

public interface ServerContext {
    Product getMessageCenter();

    boolean isLoggedIn();

    boolean isOffline();

    Scheduler scheduleTask(Runnable task, int delay, boolean useAlternate, int threadId);

    Object getLock();

    String getThreadName();

    @Deprecated
    BigInteger getLegacyToken();

    @Deprecated
    void setLegacyToken(BigInteger token);

    LoginFrame getLoginFrame();

    boolean isReady();

    /**
     * Implementations need not keep what a setter is given; NullServerContext discards it, so
     * isReady can differ from the last value passed to setReady.
     */
    void setReady(boolean ready);

    boolean isStarted();

    void setStarted(boolean started);

    String getUserName();

    boolean isRunning();

    String getHost();

    int getPort();

    boolean isDemoMode();

    String getSessionId();

    LoginSession getLoginSettings();

    ServerSelector getUrlHandler();
}
