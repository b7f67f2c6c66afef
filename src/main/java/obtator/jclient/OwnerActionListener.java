/*
 * Action listener that, on any action event, has its LoginForm owner expand its fields through
 * expandFields(true).
 */
package obtator.jclient;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class OwnerActionListener implements ActionListener {

    OwnerActionListener(final LoginForm owner) {
        this.owner = owner;
    }

    @Override
    public void actionPerformed(final ActionEvent e) {
        owner.expandFields(true);
    }

    final LoginForm owner;
}
