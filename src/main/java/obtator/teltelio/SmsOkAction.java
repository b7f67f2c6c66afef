package obtator.teltelio;

import java.awt.event.ActionEvent;

import obtator.trader.action.TraderAction;

/**
 * Submits the SMS code.
 */
class SmsOkAction extends TraderAction {
    final SmsDialog dialog;

    SmsOkAction(SmsDialog dialog, String name) {
        super(name);
        this.dialog = dialog;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        SmsDialog.invokeSubmitCode(this.dialog);
    }
}
