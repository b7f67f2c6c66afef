/*
 * Refreshes the welcome status when run, without consulting the stored refresher.
 */
package obtator.jconnection;

import obtator.feature.welcome.WelcomeStatus;

class WelcomeRunnable
  implements Runnable
{
  WelcomeRunnable(WelcomeRefresher owner)
  {
    this.owner = owner;
  }
  
  final WelcomeRefresher owner;
  
  public void run()
  {
    WelcomeStatus.refresh();
  }
}
