package feature.font.ui;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class PopupHoverListener extends MouseAdapter {

    final FontSizeAdjustmentButton button;

    PopupHoverListener(final FontSizeAdjustmentButton button) {
        this.button = button;
    }

    @Override
    public void mouseEntered(final MouseEvent e) {
        // Hovering only opens the popup; it is closed by losing focus or by its close button.
        final FontSizePopup popup = FontSizeAdjustmentButton.getPopup(button);
        if (popup == null || !popup.isVisible()) {
            FontSizeAdjustmentButton.togglePopup(button);
        }
    }
}
