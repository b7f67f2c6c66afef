package obtator.download;

import java.util.List;

import obtator.download.util.DownloadItem;
import obtator.download.util.DownloadResult;

/**
 * The downloads of this run as the user sees them: the ones that failed, and retrying them.
 */
public final class DownloadManager {
    private static final DownloadManager INSTANCE = new DownloadManager();

    private DownloadManager() {
    }

    public static DownloadManager getInstance() {
        return INSTANCE;
    }

    public List<DownloadResult> getFailures() {
        return DownloadService.getQueue().getFailures();
    }

    public void retry(DownloadItem item) {
        DownloadService.getQueue().retry(item);
    }
}
