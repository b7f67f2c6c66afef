/*
 * Scrolls the sidecar's container back to the top-left corner and updates its size, unless the
 * sidecar was disposed before the task ran.
 */
package trader.common.cheatsheet;

class ScrollToTopTask implements Runnable {

  
  final CheatSheetSidecar owner;


  ScrollToTopTask(CheatSheetSidecar cheatSheetSidecar) {
    this.owner = cheatSheetSidecar;
  }

  @Override
  public void run() {
    
    if (CheatSheetSidecar.isDisposed(owner)) {
      return;
    }
    
    owner.getContainer().getScrollPane().getVerticalScrollBar().setValue(0);
    
    owner.getContainer().getScrollPane().getHorizontalScrollBar().setValue(0);
    
    owner.updateSize();
  }
  
  
}
