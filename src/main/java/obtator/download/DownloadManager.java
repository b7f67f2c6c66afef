package obtator.download;

// SKELETON
public class DownloadManager {
}
