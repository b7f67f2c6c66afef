package feature.font.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PopupClickListener implements ActionListener {

    final FontSizeAdjustmentButton button;

    PopupClickListener(final FontSizeAdjustmentButton button) {
        this.button = button;
    }

    @Override
    public void actionPerformed(final ActionEvent e) {
        // Each click shows the popup, or hides it when it is already shown.
        FontSizeAdjustmentButton.togglePopup(button);
    }
}
