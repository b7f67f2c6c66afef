package obtator.jconnection;

/**
 * The control of the connection that the program runs, if there is one.
 */
public final class ConnectionControls {
    private static volatile ConnectionControl s_current;

    private ConnectionControls() {
    }

    public static ConnectionControl current() {
        return s_current;
    }

    public static void set(ConnectionControl control) {
        s_current = control;
    }
}
