/*
 * Adds its SourceSelection to the dialog's selections when the checkbox becomes checked and
 * removes it when the box is unchecked.
 */
package pelbetec.privatehk;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JCheckBox;

class SelectionToggleListener implements ActionListener
{
    final JCheckBox checkBox;
    final SourceSelection selection;
    final HotkeyDialog dialog;

    SelectionToggleListener(HotkeyDialog dialog, JCheckBox checkBox, SourceSelection selection) {
        this.dialog = dialog;
        this.checkBox = checkBox;
        this.selection = selection;
    }

    @Override
    public void actionPerformed(ActionEvent event) {
        boolean controlFlag = PrivateHotkeyAction.controlFlag;
        boolean selected = this.checkBox.isSelected();
        if (!controlFlag) {
            if (selected) {
                // Returns right after adding, so the remove below is reached only when the box is
                // unchecked.
                HotkeyDialog.selections(this.dialog).add(this.selection);
                if (!controlFlag) {
                    return;
                }
            }

            HotkeyDialog.selections(this.dialog).remove(this.selection);
        }

    }
}
