package nia.gui;

import java.awt.Frame;
import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

/**
 * The navigator item of the model tool's menu: it brings the model navigator window to the front.
 */
class NavigatorMenuAction extends AbstractAction {
    final ModelNavigatorWindow owner;

    NavigatorMenuAction(ModelNavigatorWindow owner, String label) {
        super(label);
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        if ((owner.getExtendedState() & Frame.ICONIFIED) != 0) {
            owner.setExtendedState(owner.getExtendedState() & ~Frame.ICONIFIED);
        }
        owner.setVisible(true);
        owner.toFront();
    }
}
