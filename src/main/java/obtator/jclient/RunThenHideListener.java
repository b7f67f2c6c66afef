/*
 * Action listener that runs the supplied action and then has its ToggleTaskButton owner refresh
 * its tooltip, so the tooltip is updated after the action.
 */
package obtator.jclient;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class RunThenHideListener implements ActionListener {

    RunThenHideListener(final ToggleTaskButton owner, final Runnable action) {
        this.owner = owner;
        this.action = action;
    }

    @Override
    public void actionPerformed(final ActionEvent e) {
        action.run();
        owner.updateTooltip();
    }

    final ToggleTaskButton owner;
    final Runnable action;
}
