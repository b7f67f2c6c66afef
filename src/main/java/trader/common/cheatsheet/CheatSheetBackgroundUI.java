/*
 * Root pane look for the cheat sheet popup frame: it keeps the sidecar window behaviour of its
 * parent class and replaces only the background colour with a fixed one.
 */
package trader.common.cheatsheet;

import java.awt.Color;

import veldaren.sidecar.SidecarRootPaneUI;
import veldaren.sidecar.SidecarWindow;

import jutils.IconKind;

class CheatSheetBackgroundUI extends SidecarRootPaneUI
{
  
  final CheatSheetPopupPanel owner;


  CheatSheetBackgroundUI(CheatSheetPopupPanel popupPanel, SidecarWindow sidecarWindow)
  {
    super(sidecarWindow);
    
    owner = popupPanel;
  }

  @Override
  protected Color getBackgroundColor() {
    return IconKind.SIDECAR_BACKGROUND;
  }

}
