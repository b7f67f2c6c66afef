package obtator.teltelio;

import java.awt.event.ActionEvent;

import obtator.trader.action.TraderAction;

/**
 * Opens the help page of the passcode dialog.
 */
class HelpAction extends TraderAction {
    final PasscodeDialog dialog;

    HelpAction(PasscodeDialog dialog, String name) {
        super(name);
        this.dialog = dialog;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        this.dialog.doHelp();
    }
}
