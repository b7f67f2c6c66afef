package obtator.jconnection;

/**
 * Hears how a download that the login waits for ends; it can be handed to the downloader as its
 * callback.
 */
public abstract class DownloadCallback implements obtator.jutils.DownloadCallback {
    public abstract void onDownloadComplete();

    public abstract void onDownloadError();

    @Override
    public void onComplete() {
        onDownloadComplete();
    }

    @Override
    public void onError(String message) {
        onDownloadError();
    }

    @Override
    public void onError(Exception e, String message) {
        onDownloadError();
    }
}
