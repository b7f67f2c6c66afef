/*
 * Click handler for DialogButton. It disposes the button's dialog first and then calls the
 * button's onUserAction, so subclass handlers run with the dialog already closed.
 */
package obtator.jconnection;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

class DialogButtonAction extends AbstractAction {
    final LoginDialog dialog;
    final DialogButton button;

    DialogButtonAction(DialogButton button, String name, LoginDialog dialog) {
        super(name);
        this.button = button;
        this.dialog = dialog;
    }

    @Override
    public void actionPerformed(ActionEvent event) {
        this.button.dialog.dispose();
        this.button.onUserAction();
    }
}
