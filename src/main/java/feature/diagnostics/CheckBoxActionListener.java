/*
 * On each action event, copies the check box's selected state into the panel's tr flag, then has
 * the panel save its properties.
 */
package feature.diagnostics;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JCheckBox;

class CheckBoxActionListener implements ActionListener {

    final JCheckBox checkBox;
    final StatisticsPanel panel;

    CheckBoxActionListener(StatisticsPanel panel, JCheckBox checkBox) {
        this.panel = panel;
        this.checkBox = checkBox;
    }

    @Override
    public void actionPerformed(ActionEvent ae) {
        panel.tr = checkBox.isSelected();
        panel.saveToProp();
    }
}
