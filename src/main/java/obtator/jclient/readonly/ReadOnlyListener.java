/*
 * Callback that receives the manager's canTrade value each time ReadOnlyManager queues a
 * notification.
 */
package obtator.jclient.readonly;

public abstract interface ReadOnlyListener
{
  public abstract void onReadOnlyChanged(boolean canTrade);
}
