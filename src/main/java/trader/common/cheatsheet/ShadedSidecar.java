package trader.common.cheatsheet;

import java.awt.Color;

import veldaren.sidecar.SidecarCloseButtonUI;

/**
 * Paints the close cross of a cheat sheet in the sheet's foreground, shaded while the mouse is
 * away from it.
 */
class ShadedSidecar extends SidecarCloseButtonUI {

  final CheatSheetSidecarContent owner;


  ShadedSidecar(CheatSheetSidecarContent content) {
    this.owner = content;
  }

  @Override
  protected Color getNormalColor() {
    return owner.getForeground().brighter();
  }

  @Override
  protected Color getRolloverColor() {
    return owner.getForeground();
  }
}
