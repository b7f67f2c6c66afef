/*
 * Action listener that ignores the event and calls LoginForm.connect on the login form it was
 * built with.
 */
package obtator.jclient;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ConnectListener implements ActionListener {
    final LoginForm owner;

    ConnectListener(LoginForm owner) {
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent ignored) {
        LoginForm.connect(owner);
    }
}
