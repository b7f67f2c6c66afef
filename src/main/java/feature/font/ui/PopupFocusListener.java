package feature.font.ui;

import java.awt.event.WindowEvent;
import java.awt.event.WindowFocusListener;

import javax.swing.SwingUtilities;

class PopupFocusListener implements WindowFocusListener {

    final FontSizeAdjustmentButton button;

    PopupFocusListener(final FontSizeAdjustmentButton button) {
        this.button = button;
    }

    @Override
    public void windowGainedFocus(final WindowEvent e) {
    }

    @Override
    public void windowLostFocus(final WindowEvent e) {
        // Hidden later, so a click on the button that took the focus does not reopen it at once.
        SwingUtilities.invokeLater(new HidePopupTask(this));
    }
}
