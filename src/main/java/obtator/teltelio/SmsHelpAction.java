package obtator.teltelio;

import java.awt.event.ActionEvent;

import obtator.trader.action.TraderAction;

/**
 * Opens the help page of the SMS code.
 */
class SmsHelpAction extends TraderAction {
    final SmsDialog dialog;

    SmsHelpAction(SmsDialog dialog, String name) {
        super(name);
        this.dialog = dialog;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        SmsDialog.invokeHelp(this.dialog);
    }
}
