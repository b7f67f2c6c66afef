package obtator.iserver;

/**
 * Configuration of the ISV access to the server.
 */
public final class Config {
    /** Guard flag of the token code; the normal branches run while it is 0. */
    public static int branchFlag;

    private Config() {
    }

    /** The server context that ISV requests are made in. */
    public static ServerContext getContext() {
        return ServerContextHolder.get();
    }
}
