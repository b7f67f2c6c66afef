package portfolio;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Updates the close dialog when another percentage is chosen.
 */
class PercentageListener implements ActionListener {
    final ClosePositionOrderDialog dialog;

    PercentageListener(ClosePositionOrderDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        ClosePositionOrderDialog.updatePercentage(dialog);
    }
}
