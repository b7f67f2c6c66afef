package feature.configure.order;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * Reports a change of a checkbox of the panel to the action, as an action of the panel.
 */
class ChangeListenerHolder implements ChangeListener {
    final OrderDefaultsPanel panel;
    final ActionListener action;

    ChangeListenerHolder(OrderDefaultsPanel panel, ActionListener action) {
        this.panel = panel;
        this.action = action;
    }

    @Override
    public void stateChanged(ChangeEvent e) {
        action.actionPerformed(new ActionEvent(panel, ActionEvent.ACTION_PERFORMED, "changed"));
    }
}
