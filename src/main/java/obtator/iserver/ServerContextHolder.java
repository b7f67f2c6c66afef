package obtator.iserver;

import obtator.jclient.login.LoginSession;

/**
 * Static access to the server context of this process. Without a server session the context is a
 * NullServerContext; server mode itself is kept by iserver.ServerContext.
 */
public class ServerContextHolder {
    private static final ServerContextHolder INSTANCE = new ServerContextHolder();
    private static final ServerContext NULL_CONTEXT = new NullServerContext();

    private ServerContextHolder() {
    }

    public static ServerContextHolder getInstance() {
        return INSTANCE;
    }

    /** The active server context, never null. */
    public static ServerContext get() {
        return NULL_CONTEXT;
    }

    public static ServerContext current() {
        return get();
    }

    public boolean isServerMode() {
        return iserver.ServerContext.instance().isServerMode();
    }

    /** The login session of the server context. */
    public LoginSession getLoginSession() {
        return get().getLoginSettings();
    }

    /** In server mode each log line names the context's thread rather than the caller's. */
    public boolean hasLogContext() {
        return isServerMode();
    }

    public String getLogContext() {
        return get().getThreadName();
    }

    public boolean isConnected() {
        ServerContext context = get();
        return context.isLoggedIn() && !context.isOffline();
    }
}
