/*
 * Passes download results into the owning settings: failures go to its events list under the
 * settings' monitor, and finished items go to its items list under its item lock.
 */
package obtator.download.util;

import java.util.ArrayList;

class TaskQueueSink
  implements DownloadSink
{
  final DownloadSettings owner;
  
  TaskQueueSink(DownloadSettings settings)
  {
    this.owner = settings;
  }
  
  public final void addEvent(DownloadResult result)
  {
    synchronized (this.owner)
    {
      ArrayList events = DownloadSettings.getEvents(this.owner);
      if (!DownloadManager.enabled)
      {
        // The events list is created on first use only when enabled is false.
        if (events == null) {
          DownloadSettings.setEvents(this.owner, new ArrayList());
        }
        events = DownloadSettings.getEvents(this.owner);
      }
      events.add(result);
    }
  }
  
  public final void addItem(DownloadItem item)
  {
    synchronized (DownloadSettings.getItemLock(this.owner))
    {
      DownloadSettings.getItems(this.owner).add(item);
      DownloadSettings.setCurrentTask(this.owner, null);
    }
  }
}
