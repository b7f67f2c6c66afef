package obtator.autoupdate;

/**
 * An update check that failed; its message is shown to the user.
 */
public class AutoUpdateException extends Exception {
    public AutoUpdateException(String message) {
        super(message);
    }
}
