/*
 * Named timed thread that runs the download loop of one settings object and logs, at info level,
 * any exception that ends it.
 */
package obtator.download.util;

import obtator.jutils.Logging;
import obtator.jutils.TimedThread;

class DownloadLoopThread
  extends TimedThread
{
  final DownloadSettings queue;
  
  DownloadLoopThread(DownloadSettings settings, String name)
  {
    super(name);
    this.queue = settings;
  }
  
  public void run()
  {
    try
    {
      DownloadSettings.runDownloadLoop(this.queue);
    }
    catch (Exception e)
    {
      Logging.logInfo("Download loop exited with exception: " + e);
    }
  }
}
