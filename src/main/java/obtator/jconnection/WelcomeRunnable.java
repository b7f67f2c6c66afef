package obtator.jconnection;

import obtator.feature.welcome.WelcomeStatus;

class WelcomeRunnable
  implements Runnable
{
  WelcomeRunnable(Renderer owner)
  {
    this.owner = owner;
  }
  
  final Renderer owner;
  
  /**
   * Refreshes the welcome status each time it runs.
   */
  public void run()
  {
    WelcomeStatus.refresh();
  }
}
