package trader.common.cheatsheet;

import java.awt.Cursor;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JLabel;
import javax.swing.JPopupMenu;

/**
 * A link in the popup of the more button: a click closes the popup and opens the link.
 */
class CheatSheetLinkLabel extends JLabel {

  CheatSheetLinkLabel(CheatSheetSidecarView view, String label, final JPopupMenu popup,
    final SheetEntry link) {
    super("<html><a href='#' color='blue'>" + label + "</a></html>");
    setFont(view.getPanelFontType().font());
    setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
    addMouseListener(new MouseAdapter() {
      @Override
      public void mouseClicked(MouseEvent e) {
        popup.setVisible(false);
        CheatSheetManager.openInBrowser(link.getKey());
      }
    });
  }
}
