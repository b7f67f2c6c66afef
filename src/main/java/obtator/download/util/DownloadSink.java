package obtator.download.util;

/**
 * Receives the outcome of downloads: failures as events, finished items as items.
 */
public interface DownloadSink {
    void addEvent(DownloadResult result);

    void addItem(DownloadItem item);
}
