package obtator.jclient.login;

/**
 * Whether a login is going on at the moment.
 */
public final class LoginState {
    private static volatile boolean s_active;

    private LoginState() {
    }

    public static boolean isActive() {
        return s_active;
    }

    public static void setActive(boolean active) {
        s_active = active;
    }
}
