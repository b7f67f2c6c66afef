package obtator.teltelio;

/**
 * A party of the login exchange that can take over its secure part: the callbacks of a
 * connection whose owner handles encryption and redirects itself.
 */
public interface AuthClient extends AuthCallbacks {
    boolean allowsDemoMode();
}
