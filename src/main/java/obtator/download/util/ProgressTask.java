package obtator.download.util;

/**
 * A unit of download work whose progress can be read while it runs.
 */
public interface ProgressTask extends Runnable {
    long getTotalSize();

    long getDownloadedBytes();
}
