/*
 * A ServerContext that holds no state. Every getter returns null, false or 0, except
 * getThreadName. Each setter discards its argument, so isReady stays false even after
 * setReady(true), and code given this context must handle the null results.
 */
package obtator.iserver;

import java.math.BigInteger;

import obtator.jclient.login.LoginSession;
import obtator.jconnection.LoginFrame;
import obtator.jutils.Product;
import obtator.jutils.thread.Scheduler;
import obtator.trader.common.url.ServerSelector;

final class NullServerContext implements ServerContext {
    @Override // obtator.iserver.ServerContext
    public Product getMessageCenter() {
        return null;
    }

    @Override // obtator.iserver.ServerContext
    public boolean isLoggedIn() {
        return false;
    }

    @Override // obtator.iserver.ServerContext
    public boolean isOffline() {
        return false;
    }

    /**
     * No task is scheduled; the runnable is dropped and null is returned instead of a Scheduler.
     */
    @Override // obtator.iserver.ServerContext
    public Scheduler scheduleTask(Runnable task, int delay, boolean useAlternate, int threadId) {
        return null;
    }

    /**
     * Returning null here means a synchronized block on getLock() throws NullPointerException.
     */
    @Override // obtator.iserver.ServerContext
    public Object getLock() {
        return null;
    }

    @Override // obtator.iserver.ServerContext
    public BigInteger getLegacyToken() {
        return null;
    }

    @Override // obtator.iserver.ServerContext
    public void setLegacyToken(BigInteger token) {
    }

    @Override // obtator.iserver.ServerContext
    public LoginFrame getLoginFrame() {
        return null;
    }

    @Override // obtator.iserver.ServerContext
    public String getThreadName() {
        // The only answer drawn from live state: the name of whichever thread calls it.
        return Thread.currentThread().getName();
    }

    @Override // obtator.iserver.ServerContext
    public boolean isReady() {
        return false;
    }

    @Override // obtator.iserver.ServerContext
    public void setReady(boolean ready) {
    }

    @Override // obtator.iserver.ServerContext
    public boolean isStarted() {
        return false;
    }

    @Override // obtator.iserver.ServerContext
    public void setStarted(boolean started) {
    }

    @Override // obtator.iserver.ServerContext
    public String getUserName() {
        return null;
    }

    @Override // obtator.iserver.ServerContext
    public boolean isRunning() {
        return false;
    }

    @Override // obtator.iserver.ServerContext
    public String getHost() {
        return null;
    }

    @Override // obtator.iserver.ServerContext
    public int getPort() {
        return 0;
    }

    @Override // obtator.iserver.ServerContext
    public boolean isDemoMode() {
        return false;
    }

    @Override // obtator.iserver.ServerContext
    public String getSessionId() {
        return null;
    }

    @Override // obtator.iserver.ServerContext
    public LoginSession getLoginSettings() {
        return null;
    }

    @Override // obtator.iserver.ServerContext
    public ServerSelector getUrlHandler() {
        return null;
    }
}
