/*
 * Runnable that, when run, passes the server token it was built with to its owning controller's
 * handleServerAuth.
 */
package obtator.teltelio;

import obtator.iserver.IsvToken;

class ServerAuthTask
  implements Runnable
{
  final IsvToken server;

  final AuthDialogController owner;

  ServerAuthTask(AuthDialogController aOwner, IsvToken info)
  {
    owner = aOwner;
    server = info;
  }

  @Override
  public void run()
  {
    owner.handleServerAuth(server);
  }
}
