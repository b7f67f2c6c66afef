/*
 * Action listener that forwards each button press to LoginForm.cancel for the login form it was
 * built with.
 */
package obtator.jclient;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class CancelListener implements ActionListener {
    final LoginForm owner;

    CancelListener(LoginForm owner) {
        this.owner = owner; 
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        LoginForm.cancel(owner);
    }
}
