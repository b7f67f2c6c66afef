package obtator.teltelio;

import java.awt.event.ActionEvent;
import obtator.trader.action.BaseAction;

/**
 * Submits the passcode dialog whenever this action is performed.
 */
class AuthActionListener extends BaseAction
{
    final PasscodeDialog dialog;

    AuthActionListener(PasscodeDialog paramPasscodeDialog, String paramString)
    {
        super(paramString);
        this.dialog = paramPasscodeDialog;
    }

    @Override
    public void perform(ActionEvent paramActionEvent)
    {
        PasscodeDialog.invokeSubmit(this.dialog);
    }
}
