package feature.selector;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

/**
 * Key press on the check box: takes the focus and clicks it.
 */
class FocusAction extends AbstractAction {

    private static final long serialVersionUID = 1L;

    final TristateCheckBox owner;

    FocusAction(TristateCheckBox owner) {
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        if (!owner.isEnabled()) {
            return;
        }
        owner.requestFocusInWindow();
        owner.doClick();
    }
}
