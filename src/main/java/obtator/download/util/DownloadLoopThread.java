package obtator.download.util;

import obtator.jutils.Log2;
import obtator.jutils.TimedThread;

class DownloadLoopThread
  extends TimedThread
{
  final DownloadSettings queue;
  
  DownloadLoopThread(DownloadSettings paramDownloadSettings, String paramString)
  {
    super(paramString);
    this.queue = paramDownloadSettings;
  }
  
  public void run()
  {
    try
    {
      DownloadSettings.runDownloadLoop(this.queue);
    }
    catch (Exception localException)
    {
      Log2.logInfo("Download loop exited with exception: " + localException);
    }
  }
}
