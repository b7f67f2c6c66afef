package trader.common.cheatsheet;

import java.awt.Cursor;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * Turns a click on a link pane into its onClick, and shows the hand cursor over it.
 */
class ClickHandler extends MouseAdapter {

  final ClickableLinkPane pane;
  final CheatSheetSidecarView owner;


  ClickHandler(ClickableLinkPane pane, CheatSheetSidecarView owner) {
    this.pane = pane;
    this.owner = owner;
  }

  @Override
  public void mouseClicked(MouseEvent e) {
    pane.onClick();
  }

  @Override
  public void mouseEntered(MouseEvent e) {
    pane.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
  }
}
