package obtator.teltelio;

/**
 * Waits for the start of an authentication that needs the user: told whether it started, and,
 * as an AuthCallback, about the exit prompt and the read-write switch.
 */
public interface AuthStartCallback extends AuthCallback {
    void onAuthStarted(boolean started);
}
