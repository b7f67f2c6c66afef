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
  
  public DownloadTask(DownloadItem paramDownloadItem, DownloadSink paramDownloadSink, DownloadConfig paramDownloadConfig)
  {
    this.item = paramDownloadItem;
    this.sink = paramDownloadSink;
    this.config = paramDownloadConfig;
    this.callback = new TransferCallback(this);
  }
  
  public final void run()
  {
    this.running = false;
    FileNames.download(new PathUtil(this.item.getRemoteUrl().toExternalForm(), this.config.getUser(), this.config.getPassword(), UrlCreator.CheckHbSitesToken.CHECK_HB_SITES), this.item.getLocalFile().getAbsolutePath(), this.callback, FileNames.DEFAULT_CONNECT_TIMEOUT, FileNames.DEFAULT_READ_TIMEOUT, new DownloadOptions());
  }
  
  static long setDownloadedBytes(DownloadTask paramDownloadTask, long paramLong)
  {
    paramDownloadTask.downloadedBytes = paramLong;
    return paramLong;
  }
  
  static DownloadItem getItem(DownloadTask paramDownloadTask)
  {
    return paramDownloadTask.item;
  }
  
  static DownloadSink getSink(DownloadTask paramDownloadTask)
  {
    return paramDownloadTask.sink;
  }
  
  static boolean isRunning(DownloadTask paramDownloadTask)
  {
    return paramDownloadTask.running;
  }
  
  static boolean setRunning(DownloadTask paramDownloadTask, boolean paramBoolean)
  {
    paramDownloadTask.running = paramBoolean;
    return paramBoolean;
  }
}
