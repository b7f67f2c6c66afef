package obtator.download.util;

// SKELETON
public interface DownloadListener {
}
