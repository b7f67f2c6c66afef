package trader.common.cheatsheet;

import java.awt.Component;
import java.awt.Window;

import javax.swing.SwingUtilities;

import veldaren.plaf.SidecarHost;

/**
 * A cheat sheet button of a window that hosts sidecars; the sheet opens beside that window.
 */
public class SidecarSheetButton extends SheetButton {

  private final SidecarHost host;


  public SidecarSheetButton(SidecarHost host, CheatSheetItem item) {
    super(item);
    this.host = host;
  }

  @Override
  protected Window getOwnerWindow() {
    if (host instanceof Window) {
      return (Window) host;
    }
    return host instanceof Component ? SwingUtilities.getWindowAncestor((Component) host) : null;
  }
}
