/*
 * Downloads one item's remote URL to its local file path with the configured user and password,
 * using the default timeouts. A TransferCallback writes progress into downloadedBytes and reports
 * completion or failure to the sink. The running flag, reset at the start of run, lets the
 * callback report at most one failure per run while enabled is false. The static accessors give
 * that callback access to the private fields.
 */
package obtator.download.util;

import obtator.jutils.DownloadOptions;
import obtator.jutils.FileNames;
import obtator.jutils.PathUtil;
import obtator.jutils.TransferListener;
import obtator.jutils.UrlCreator;

public class DownloadTask
  implements ProgressTask
{
  private final DownloadItem item;
  private final DownloadSink sink;
  private final DownloadConfig config;
  private final TransferListener callback;
  /**
   * Set once a failure has been reported in this run; it does not mark a download in progress.
   */
  private boolean running = false;
  private long downloadedBytes = 0L;
  
  public long getTotalSize()
  {
    return this.item.getRemoteSize();
  }
  
  public long getDownloadedBytes()
  {
    return this.downloadedBytes;
  }
  
  public DownloadTask(DownloadItem item, DownloadSink sink, DownloadConfig config)
  {
    this.item = item;
    this.sink = sink;
    this.config = config;
    this.callback = new TransferCallback(this);
  }
  
  public final void run()
  {
    this.running = false;
    FileNames.download(new PathUtil(this.item.getRemoteUrl().toExternalForm(), this.config.getUser(), this.config.getPassword(), UrlCreator.CheckHbSitesToken.CHECK_HB_SITES), this.item.getLocalFile().getAbsolutePath(), this.callback, FileNames.DEFAULT_CONNECT_TIMEOUT, FileNames.DEFAULT_READ_TIMEOUT, new DownloadOptions());
  }
  
  static long setDownloadedBytes(DownloadTask task, long bytes)
  {
    task.downloadedBytes = bytes;
    return bytes;
  }
  
  static DownloadItem getItem(DownloadTask task)
  {
    return task.item;
  }
  
  static DownloadSink getSink(DownloadTask task)
  {
    return task.sink;
  }
  
  static boolean isRunning(DownloadTask task)
  {
    return task.running;
  }
  
  static boolean setRunning(DownloadTask task, boolean running)
  {
    task.running = running;
    return running;
  }
}
