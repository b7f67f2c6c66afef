/*
 * Queued on the Swing event thread by ReadOnlyManager.setReadOnly, the task reads the manager's
 * canTrade value once and passes it to the registered ReadOnlyListeners.
 */
package obtator.jclient.readonly;

import java.util.HashSet;
import java.util.Set;

import obtator.jutils.ExceptionCauses;

class NotifyListenersTask
  implements Runnable
{
  NotifyListenersTask(ReadOnlyManager owner)
  {
    this.owner = owner;
  }
  
  final ReadOnlyManager owner;
  
  public void run()
  {
    boolean flag = ReadOnlyManager.flowFlag;
    boolean canTrade = this.owner.canTrade();
    
    // Iterating a copy lets a listener add or remove listeners during its callback without
    // disturbing this loop.
    Set<ReadOnlyListener> copy = new HashSet(ReadOnlyManager.getListeners(this.owner));
    for (ReadOnlyListener lsnr : copy)
    {
      lsnr.onReadOnlyChanged(canTrade);
      if (flag) {
        break;
      }
    }
    if (ExceptionCauses.flowCounter != 0)
    {
      ReadOnlyManager.flowFlag = !flag;
    }
  }
}
