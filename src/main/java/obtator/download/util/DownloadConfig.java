package obtator.download.util;

// SKELETON
public class DownloadConfig {
}
