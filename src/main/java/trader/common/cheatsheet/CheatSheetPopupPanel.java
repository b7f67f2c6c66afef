/*
 * Sidecar frame for the cheat sheet that supplies the cheat sheet background look whenever
 * createRootPaneUI is asked for one, passing itself and the sidecar window along.
 */
package trader.common.cheatsheet;

import feature.optionchain.ui.SidecarRootFrame;

import javax.swing.plaf.basic.BasicRootPaneUI;

import veldaren.sidecar.SidecarWindow;

class CheatSheetPopupPanel extends SidecarRootFrame {
  
  final CheatSheetSidecar owner;


  CheatSheetPopupPanel(
    CheatSheetSidecar sidecar,
    SidecarWindow sidecarWindow) {
    
    super(sidecarWindow);
    
    owner = sidecar;
  }

  @Override
  protected BasicRootPaneUI createRootPaneUI(SidecarWindow sidecarWindow) {
    return new CheatSheetBackgroundUI(this, sidecarWindow);
  }
}
