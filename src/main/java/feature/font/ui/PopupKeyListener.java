package feature.font.ui;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class PopupKeyListener extends KeyAdapter {

    final FontSizePopup popup;

    PopupKeyListener(final FontSizePopup popup) {
        this.popup = popup;
    }

    @Override
    public void keyPressed(final KeyEvent e) {
        // Escape closes the popup.
        if (e.getKeyCode() == KeyEvent.VK_ESCAPE) {
            popup.setVisible(false);
        }
    }
}
