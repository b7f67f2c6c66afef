/*
 * Runnable that shows the exit confirmation dialog over the splash or active window, using the
 * action and callback of its DeferredRunnable owner.
 */
package obtator.teltelio;

import obtator.jconnection.ExitConfirmDialog;

class ConnectTask
implements Runnable
{
  final DeferredRunnable owner;

  ConnectTask( DeferredRunnable owner)
  {
    this.owner = owner;
  }

  public void run()
  {
    ExitConfirmDialog.show( DialogUtils.getSplashOrActiveWindow(),
        owner.action, owner.callback);
  }
}
