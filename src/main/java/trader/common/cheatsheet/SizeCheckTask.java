package trader.common.cheatsheet;

import java.awt.Dimension;

import obtator.jutils.thread.Scheduler;

class SizeCheckTask implements Runnable {

  
  final CheatSheetSidecar owner;

  
  SizeCheckTask(CheatSheetSidecar cheatSheetSidecar) {
    this.owner = cheatSheetSidecar;
  }

  @Override
  public void run() {
    
    // Visible room compared with the content's preferred size.
    Dimension dim = owner.getHost().getVisibleSize(owner);
    Dimension dim1 = owner.getContainer().getPreferredSize();
    
    // Too little room for the sheet: dispose it and bring it back shortly
    if (dim.height < 0.7D * dim1.height || dim.width < 0.9D * dim1.width) {
      
      owner.dispose();
      
      Scheduler.schedule(10, new IdleCloseTask(this));
    }
  }


}
