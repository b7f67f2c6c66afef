package scanner.sidecar;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JPopupMenu;

/**
 * Shows the popup of a panel where the table's empty area is right-clicked.
 */
class PopupMouseListener extends MouseAdapter {
    final SidecarScannerPanel panel;
    final JPopupMenu popup;

    PopupMouseListener(SidecarScannerPanel panel, JPopupMenu popup) {
        this.panel = panel;
        this.popup = popup;
    }

    @Override
    public void mousePressed(MouseEvent event) {
        showPopup(event);
    }

    @Override
    public void mouseReleased(MouseEvent event) {
        showPopup(event);
    }

    private void showPopup(MouseEvent event) {
        if (event.isPopupTrigger()) {
            popup.show(event.getComponent(), event.getX(), event.getY());
        }
    }
}
