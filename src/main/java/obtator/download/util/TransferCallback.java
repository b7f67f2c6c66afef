/*
 * Bridges the transfer events of one DownloadTask: progress updates its byte count, completion
 * hands the item to the sink, and an error or exception is logged and turned into a DownloadResult
 * event. Start, finish and cancel queries do nothing, so a transfer cannot be cancelled through
 * this listener.
 */
package obtator.download.util;

import obtator.jutils.Logging;
import obtator.jutils.TransferListener;

class TransferCallback
  implements TransferListener
{
  final DownloadTask owner;
  
  TransferCallback(DownloadTask task)
  {
    this.owner = task;
  }
  
  public final void onProgress(long soFar, long total)
  {
    DownloadTask.setDownloadedBytes(this.owner, soFar);
  }
  
  public final void onComplete(int status)
  {
    DownloadTask.getSink(this.owner).addItem(DownloadTask.getItem(this.owner));
  }
  
  public final void onError(String message)
  {
    Logging.logMessage(message);
    // While enabled is false only the first failure of a run is reported; the running flag stays
    // set until the next run resets it.
    boolean running = DownloadTask.isRunning(this.owner);
    if (!DownloadManager.enabled)
    {
      if (running) {
        return;
      }
      DownloadTask.setRunning(this.owner, true);
    }
    DownloadTask.getSink(this.owner).addEvent(new DownloadResult(DownloadTask.getItem(this.owner)));
  }
  
  public final void onException(Exception e, String message)
  {
    Logging.logMessage(message);
    boolean running = DownloadTask.isRunning(this.owner);
    if (!DownloadManager.enabled)
    {
      if (running) {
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
