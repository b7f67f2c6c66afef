/*
 * Runnable that closes the given sidecar controller when run, so a close can be posted to happen
 * later.
 */
package trader.common.cheatsheet;

import veldaren.sidecar.WindowSidecarController;

final class CloseViewTask implements Runnable {
  
  final WindowSidecarController view;

  
  CloseViewTask(WindowSidecarController view) {
    this.view = view;
  }


  @Override
  public void run() {
    this.view.close();
  }
  
  
}
