package obtator.download.util;

/**
 * The outcome of a download that failed: the item that could not be fetched.
 */
public class DownloadResult {
    private final DownloadItem m_item;

    public DownloadResult(DownloadItem item) {
        m_item = item;
    }

    public DownloadItem getItem() {
        return m_item;
    }

    @Override
    public String toString() {
        return "Failed: " + m_item;
    }
}
