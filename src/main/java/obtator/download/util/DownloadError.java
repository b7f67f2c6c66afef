package obtator.download.util;

/**
 * A download that failed, with the reason.
 */
public class DownloadError extends Exception {
    public DownloadError(String message) {
        super(message);
    }
}
