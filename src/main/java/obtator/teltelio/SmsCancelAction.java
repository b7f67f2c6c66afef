package obtator.teltelio;

import java.awt.event.ActionEvent;

import obtator.trader.action.TraderAction;

/**
 * Cancels the SMS dialog.
 */
class SmsCancelAction extends TraderAction {
    final SmsDialog dialog;

    SmsCancelAction(SmsDialog dialog, String name) {
        super(name);
        this.dialog = dialog;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        SmsDialog.invokeCancel(this.dialog);
    }
}
