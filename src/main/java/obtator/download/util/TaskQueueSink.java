package obtator.download.util;

import java.util.ArrayList;

class TaskQueueSink
  implements DownloadSink
{
  final DownloadSettings owner;
  
  TaskQueueSink(DownloadSettings paramDownloadSettings)
  {
    this.owner = paramDownloadSettings;
  }
  
  public final void addEvent(DownloadResult paramDownloadResult)
  {
    synchronized (this.owner)
    {
      ArrayList localArrayList = DownloadSettings.getEvents(this.owner);
      if (!DownloadManager.enabled)
      {
        if (localArrayList == null) {
          DownloadSettings.setEvents(this.owner, new ArrayList());
        }
        localArrayList = DownloadSettings.getEvents(this.owner);
      }
      localArrayList.add(paramDownloadResult);
    }
  }
  
  public final void addItem(DownloadItem paramDownloadItem)
  {
    synchronized (DownloadSettings.getItemLock(this.owner))
    {
      DownloadSettings.getItems(this.owner).add(paramDownloadItem);
      DownloadSettings.setCurrentTask(this.owner, null);
    }
  }
}
