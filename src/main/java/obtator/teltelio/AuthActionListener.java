/*
 * Binds a named action to a PasscodeDialog, so that every perform call forwards to
 * PasscodeDialog.invokeSubmit for that dialog.
 */
package obtator.teltelio;

import java.awt.event.ActionEvent;
import obtator.trader.action.BaseAction;

class AuthActionListener extends BaseAction
{
    final PasscodeDialog dialog;

    AuthActionListener(PasscodeDialog dialog, String name)
    {
        super(name);
        this.dialog = dialog;
    }

    @Override
    public void perform(ActionEvent ev)
    {
        PasscodeDialog.invokeSubmit(this.dialog);
    }
}
