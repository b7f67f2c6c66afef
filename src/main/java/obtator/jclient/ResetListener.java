/*
 * Action listener that forwards each button press to LoginForm.reset for the login form it was
 * built with.
 */
package obtator.jclient;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ResetListener implements ActionListener {
    final LoginForm owner;

    ResetListener(LoginForm owner) {
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        LoginForm.reset(owner);
    }
}
