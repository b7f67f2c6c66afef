/*
 * Keeps one source capability of a SourceSelection in step with a checkbox: each click copies the
 * box's current checked state into the selection.
 */
package pelbetec.privatehk;

import feature.rss.newswire.SourceCapability;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JCheckBox;

class CapabilityCheckListener implements ActionListener
{
    final SourceSelection selection;
    final SourceCapability capability;
    final JCheckBox checkBox;
    final HotkeyDialog dialog;

    CapabilityCheckListener(HotkeyDialog dialog, SourceSelection selection, SourceCapability capability, JCheckBox checkBox) {
        this.dialog = dialog;
        this.selection = selection;
        this.capability = capability;
        this.checkBox = checkBox;
    }

    @Override
    public void actionPerformed(ActionEvent event) {
        // A JCheckBox fires its action after its state has changed, so isSelected gives the new
        // state, not the one before the click.
        this.selection.setCapabilityActive(this.capability, this.checkBox.isSelected());
    }
}
