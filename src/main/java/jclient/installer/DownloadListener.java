/*
 * Receives download callbacks and records their results in atomic holders that the caller creates
 * and reads afterwards. The latest reported byte count goes into totalDownloaded, and any error,
 * wrapped as an InstallerException, goes into downloadError. onStarted, onFinished and onCancelled
 * only log. isCancelled always returns false, so this listener never asks for a cancel.
 */
package jclient.installer;

import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReference;

import obtator.jutils.DownloadCallback;
import obtator.jutils.Logging;

/**
 * Listener class for the {@link TwsInstaller} download.
 */
class DownloadListener implements DownloadCallback {

  final TwsInstaller owner;
  final AtomicLong totalDownloaded;
  /**
   * Shared with downloadInstaller, which checks it once the download call returns and throws
   * whatever is stored; a later error replaces an earlier one.
   */
  final AtomicReference<Exception> downloadError;

  /**
   * CTor
   *
   * @param owner
   * @param totalDownloaded the totalDownloaded reference
   * @param downloadError the downloadError reference
   */
  DownloadListener(final TwsInstaller owner, final AtomicLong totalDownloaded,
      final AtomicReference<Exception> downloadError) {
    this.owner = owner;
    this.totalDownloaded = totalDownloaded;
    this.downloadError = downloadError;
  }
  

  @Override
  public void onStarted() {
    Logging.logInfo("Download started."); //$NON-NLS-1$
  }

  @Override
  public void onProgress(long bytesToDownload, long downloadedBytes) {
    // Stores the running total the downloader reports, not an increment, so each log line shows
    // the latest count; bytesToDownload is not used.
    totalDownloaded.set(downloadedBytes);
  }

  @Override
  public void onFinished(int status) {
    Logging.logInfo(String.format("Download finished [status: %d, totalDownloaded: %d bytes].", //$NON-NLS-1$
        status, totalDownloaded.get()));
  }

  @Override
  public void onError(String errorMessage) {
    Logging.logInfo(String.format("Download error [error: %s, totalDownloaded: %d bytes].", //$NON-NLS-1$
        errorMessage, totalDownloaded.get()));
    downloadError.set(new InstallerException(errorMessage));
  }

  @Override
  public void onError(Exception exc, String s) {
    Logging.logInfo(String.format("Download error [error: %s, cause: %s, totalDownloaded: %d bytes].", s, //$NON-NLS-1$
        exc, totalDownloaded.get()));
    downloadError.set(new InstallerException(s, exc));
  }

  @Override
  public void onCancelled() {
    Logging.logInfo(String.format("Download cancelled [totalDownloaded: %d bytes].", //$NON-NLS-1$
        totalDownloaded.get()));
  }

  @Override
  public boolean isCancelled() {
    return false;
  }
  
}
