/*
 * Runnable that, when run, tells the owning controller's connection to disconnect the controller's
 * current session, giving DISCONNECT_BY_DESIGN as the reason.
 */
package obtator.teltelio;

import obtator.jconnection.DisconnectReason;

class DisconnectTask
  implements Runnable
{
  final AuthDialogController owner;

  DisconnectTask(AuthDialogController aOwner)
  {
    owner = aOwner;
  }

  @Override
  public void run()
  {
    owner.getConnection().disconnect(owner.getSessionId(),
        DisconnectReason.DISCONNECT_BY_DESIGN);
  }
}
