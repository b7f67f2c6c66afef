package jclient.installer;

/**
 * A download or installation of a new version failed.
 */
public class InstallerException extends Exception {
    private static final long serialVersionUID = 1L;

    public InstallerException(String message) {
        super(message);
    }

    public InstallerException(String message, Exception cause) {
        super(message, cause);
    }
}
