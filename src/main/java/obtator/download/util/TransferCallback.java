package obtator.download.util;

import obtator.jutils.Log2;
import obtator.jutils.TransferListener;

class TransferCallback
  implements TransferListener
{
  final DownloadTask owner;
  
  TransferCallback(DownloadTask paramDownloadTask)
  {
    this.owner = paramDownloadTask;
  }
  
  public final void onProgress(long paramLong1, long paramLong2)
  {
    DownloadTask.setDownloadedBytes(this.owner, paramLong1);
  }
  
  public final void onComplete(int paramInt)
  {
    DownloadTask.getSink(this.owner).addItem(DownloadTask.getItem(this.owner));
  }
  
  public final void onError(String paramString)
  {
    Log2.logMessage(paramString);
    boolean bool = DownloadTask.isRunning(this.owner);
    if (!DownloadManager.enabled)
    {
      if (bool) {
        return;
      }
      DownloadTask.setRunning(this.owner, true);
    }
    DownloadTask.getSink(this.owner).addEvent(new DownloadResult(DownloadTask.getItem(this.owner)));
  }
  
  public final void onException(Exception paramException, String paramString)
  {
    Log2.logMessage(paramString);
    boolean bool = DownloadTask.isRunning(this.owner);
    if (!DownloadManager.enabled)
    {
      if (bool) {
        return;
      }
      DownloadTask.setRunning(this.owner, true);
    }
    DownloadTask.getSink(this.owner).addEvent(new DownloadResult(DownloadTask.getItem(this.owner)));
  }
  
  public final void onStart() {}
  
  public final void onFinish() {}
  
  public final boolean isCancelled()
  {
    return false;
  }
}
