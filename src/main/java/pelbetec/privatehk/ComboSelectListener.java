/*
 * Copies the priority chosen in a combo box into a SourceSelection whenever the combo fires an
 * action.
 */
package pelbetec.privatehk;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JComboBox;

class ComboSelectListener  implements ActionListener
{
    final SourceSelection selection;
    final JComboBox priorityCombo;
    final HotkeyDialog dialog;

    ComboSelectListener(HotkeyDialog dialog, SourceSelection selection, JComboBox priorityCombo) {
        this.dialog = dialog;
        this.selection = selection;
        this.priorityCombo = priorityCombo;
    }

    @Override
    public void actionPerformed(ActionEvent event) {
        // Items in the combo must be Integer values; any other item type makes this cast throw
        // ClassCastException.
        this.selection.setPriority((Integer)this.priorityCombo.getSelectedItem());
    }
}
