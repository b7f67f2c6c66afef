/*
 * Action listener that forwards every event to its LoginForm owner's onUseSsl, which LoginWindow
 * uses to save the SSL box state.
 */
package obtator.jclient;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class UseSslListener implements ActionListener {

    UseSslListener(final LoginForm owner) {
        this.owner = owner;
    }

    @Override
    public void actionPerformed(final ActionEvent e) {
        owner.onUseSsl();
    }

    final LoginForm owner;
}
