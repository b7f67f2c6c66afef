package obtator.jconnection;

/**
 * How long a login waits for the user's answers during authentication: the normal timeout, or
 * none while a dialog waits for the user.
 */
public enum AuthTimeoutStartegy {
    STANDARD,
    WAIT_FOR_USER;
}
