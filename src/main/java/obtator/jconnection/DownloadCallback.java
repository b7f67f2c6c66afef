package obtator.jconnection;

// SKELETON
public class DownloadCallback {
}
