package portfolio;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Updates the order type fields of the close dialog when another order type is chosen.
 */
class OrderTypeListener implements ActionListener {
    final ClosePositionOrderDialog dialog;

    OrderTypeListener(ClosePositionOrderDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        ClosePositionOrderDialog.updateOrderTypeFields(dialog);
    }
}
