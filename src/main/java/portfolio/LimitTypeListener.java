package portfolio;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Updates the limit fields of the close dialog when another limit type is chosen.
 */
class LimitTypeListener implements ActionListener {
    final ClosePositionOrderDialog dialog;

    LimitTypeListener(ClosePositionOrderDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        ClosePositionOrderDialog.updateLimitFields(dialog);
    }
}
