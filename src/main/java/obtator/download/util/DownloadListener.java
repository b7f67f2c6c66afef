package obtator.download.util;

/**
 * Hears how far a download got and when it failed.
 */
public interface DownloadListener {
    /** Percent done, 0 to 100. */
    void onProgress(int percent);

    void onError(DownloadError error);
}
