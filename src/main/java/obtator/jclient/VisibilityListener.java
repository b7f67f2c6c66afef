/*
 * Action listener that closes the form's window, then shows or hides the toggled panel according
 * to isToggledPanelShown.
 */
package obtator.jclient;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class VisibilityListener implements ActionListener {
    final LoginForm owner;

    VisibilityListener(LoginForm owner) {
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        owner.closeWindow();
        LoginForm.getToggledPanel(owner).setVisible(owner.isToggledPanelShown());
    }
}
