/*
 * Turns one tag of a SourceSelection on or off to match a checkbox each time the box fires an
 * action.
 */
package pelbetec.privatehk;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JCheckBox;

class SettingCheckListener  implements ActionListener
{
    final SourceSelection selection;
    final String tag;
    final JCheckBox checkBox;
    final HotkeyDialog dialog;

    SettingCheckListener(HotkeyDialog dialog, SourceSelection selection, String tag, JCheckBox checkBox) {
        this.dialog = dialog;
        this.selection = selection;
        this.tag = tag;
        this.checkBox = checkBox;
    }

    @Override
    public void actionPerformed(ActionEvent event) {
        // The tag is fixed when the listener is built, so each tag checkbox needs its own listener
        // instance.
        this.selection.setTagActive(this.tag, this.checkBox.isSelected());
    }
}
