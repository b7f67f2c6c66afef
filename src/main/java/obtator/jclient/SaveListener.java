/*
 * Action listener that forwards each button press to LoginForm.save for the login form it was
 * built with.
 */
package obtator.jclient;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class SaveListener implements ActionListener {
    final LoginForm owner;

    SaveListener(LoginForm owner) {
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        LoginForm.save(owner);
    }
}
