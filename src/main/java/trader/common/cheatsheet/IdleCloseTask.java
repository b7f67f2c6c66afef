/*
 * Scheduled after a size check disposes the sidecar; unless the model is attached by then, it
 * calls the model's show.
 */
package trader.common.cheatsheet;

class IdleCloseTask implements Runnable {
    
  final SizeCheckTask owner;


  IdleCloseTask(SizeCheckTask task) {
    this.owner = task;
  }

  @Override
  public void run() {
    
    if (CheatSheetSidecar.getModel(owner.owner).isAttached()) {
      return;
    }
    CheatSheetSidecar.getModel(owner.owner).show();
  }
}
