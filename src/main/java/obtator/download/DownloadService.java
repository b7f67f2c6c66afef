package obtator.download;

// SKELETON
public class DownloadService {
}
