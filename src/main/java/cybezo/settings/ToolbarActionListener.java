package cybezo.settings;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import jutils.ValueListener;

/**
 * Follows the bar count panel's check box: the count field is editable while the box is checked,
 * and the panel's listeners are told the new check state.
 */
class ToolbarActionListener implements ActionListener {
    final BarCountPanel owner;

    ToolbarActionListener(BarCountPanel owner) {
        this.owner = owner;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void actionPerformed(ActionEvent e) {
        boolean checked = owner.isChecked();
        BarCountPanel.getBarCountFieldOf(owner).setEnabled(checked && owner.isEnabled());
        for (Object listener : BarCountPanel.getListenersOf(owner)) {
            ((ValueListener<Boolean>) listener).valueChanged(Boolean.valueOf(checked));
        }
    }
}
