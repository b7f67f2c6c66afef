package trader.common.cheatsheet;

import java.awt.Dimension;
import java.awt.GraphicsConfiguration;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.Window;
import java.io.IOException;

import veldaren.sidecar.SidecarSideLocation;
import veldaren.sidecar.SidecarWindow;

import jutils.ErrorLog;

import obtator.jutils.DesktopLauncher;

/**
 * Shows cheat sheets in a sidecar beside their owner window: the selected sheet, and the sheets
 * before and after it when the user pages.
 */
public class CheatSheetManager {

  private final Window owner;
  private CheatSheetItem selected;
  private CheatSheetItem displayed;
  private CheatSheetSidecar sidecar;


  public CheatSheetManager(Window owner, CheatSheetItem selected) {
    this.owner = owner;
    this.selected = selected;
    this.displayed = selected;
  }

  /** Opens the address in the browser. */
  public static void openInBrowser(String address) {
    try {
      DesktopLauncher.open(address);
    } catch (IOException e) {
      ErrorLog.logError("Cannot open " + address, e);
    }
  }

  public CheatSheetItem getSelected() {
    return selected;
  }

  /** The sheet in the sidecar now. */
  public CheatSheetItem getDisplayed() {
    return displayed;
  }

  public Window getOwner() {
    return owner;
  }

  /** True while the sidecar is open beside the owner. */
  public boolean isAttached() {
    return sidecar != null && !sidecar.isDisposed() && sidecar.isVisible();
  }

  /** Shows the selected sheet, in place of the sheet shown before. */
  public void show() {
    if (sidecar != null) {
      sidecar.dispose();
    }
    displayed = selected;
    sidecar = new CheatSheetSidecar(this);
    sidecar.setVisible(true);
  }

  /** True when the button for the option leads somewhere from the sheet. */
  public boolean canNavigate(CheatSheetItem.NavigateOptions option, CheatSheetItem item) {
    if (item == null) {
      return false;
    }
    return option != CheatSheetItem.NavigateOptions.MORE || !item.getLinks().isEmpty();
  }

  /** Shows the sheet before or after the displayed one. */
  public void navigate(CheatSheetItem.NavigateOptions option) {
    CheatSheetItem next = selected.getAdjacent(option, displayed.getPosition());
    if (canNavigate(option, next)) {
      selected = next;
      show();
    }
  }

  /**
   * The room on the screen beside the owner, on the side where the sidecar sits, from the top of
   * the screen to its bottom.
   */
  public Dimension getVisibleSize(SidecarWindow window) {
    GraphicsConfiguration gc = owner.getGraphicsConfiguration();
    Rectangle screen = gc.getBounds();
    Insets insets = Toolkit.getDefaultToolkit().getScreenInsets(gc);
    int left = screen.x + insets.left;
    int right = screen.x + screen.width - insets.right;
    int width = window.getSideLocation() == SidecarSideLocation.LEFT
      ? owner.getX() - left : right - (owner.getX() + owner.getWidth());
    return new Dimension(Math.max(0, width), screen.height - insets.top - insets.bottom);
  }
}
