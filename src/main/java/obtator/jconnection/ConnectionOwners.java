package obtator.jconnection;

/**
 * The owner of the session's connection, once the program has one.
 */
public final class ConnectionOwners {
    private static volatile ConnectionOwner s_owner;

    private ConnectionOwners() {
    }

    public static ConnectionOwner get() {
        return s_owner;
    }

    public static void set(ConnectionOwner owner) {
        s_owner = owner;
    }
}
