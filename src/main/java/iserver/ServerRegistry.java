package iserver;

/**
 * Holds the current server session.
 */
public final class ServerRegistry {
    private static final ServerSession s_current = new ServerSession();

    private ServerRegistry() {
    }

    public static ServerSession current() {
        return s_current;
    }
}
