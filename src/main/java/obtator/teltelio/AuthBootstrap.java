package obtator.teltelio;

/**
 * Counts the authentication attempts of the current login; a successful login starts again
 * from none.
 */
public final class AuthBootstrap {
    private static int s_attempts;

    private AuthBootstrap() {
    }

    public static synchronized void recordAttempt() {
        s_attempts++;
    }

    public static synchronized int getAttempts() {
        return s_attempts;
    }

    public static synchronized void reset() {
        s_attempts = 0;
    }
}
