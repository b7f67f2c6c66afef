package scanner.sidecar.vehicle;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JOptionPane;

import jutils.ErrorLog;

import scanner.filter.ComboValues;

import trader.common.tag.TimeTagLabels;

/**
 * Shows the whole path of the industry that the line selects, one level a line.
 */
class InfoActionListener implements ActionListener {
    final IndustrySelectionPanel owner;

    InfoActionListener(IndustrySelectionPanel owner) {
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        String selection = IndustrySelectionPanel.getModelOf(owner).getSelection();
        if (ErrorLog.isEmpty(selection)) {
            return;
        }
        String text = selection.replace(ComboValues.LEVEL_SEPARATOR, "\n");
        JOptionPane.showMessageDialog(owner, text, TimeTagLabels.INFO_BUTTON_TOOLTIP.text(), JOptionPane.INFORMATION_MESSAGE);
    }
}
