package portfolio;

import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

/**
 * Updates the close dialog as the custom percent is typed.
 */
class PercentDocumentListener implements DocumentListener {
    final ClosePositionOrderDialog dialog;

    PercentDocumentListener(ClosePositionOrderDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void insertUpdate(DocumentEvent e) {
        ClosePositionOrderDialog.updatePercentage(dialog);
    }

    @Override
    public void removeUpdate(DocumentEvent e) {
        ClosePositionOrderDialog.updatePercentage(dialog);
    }

    @Override
    public void changedUpdate(DocumentEvent e) {
        ClosePositionOrderDialog.updatePercentage(dialog);
    }
}
