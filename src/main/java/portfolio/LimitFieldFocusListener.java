package portfolio;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

/**
 * Enables or disables the limit field of the close dialog once the user leaves it.
 */
class LimitFieldFocusListener extends FocusAdapter {
    final ClosePositionOrderDialog dialog;

    LimitFieldFocusListener(ClosePositionOrderDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void focusLost(FocusEvent e) {
        ClosePositionOrderDialog.updateLimitFieldEnabled(dialog);
    }
}
