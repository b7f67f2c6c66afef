/*
 * Each time the box fires an action, copies the panel's auto-adjust check box state into the
 * current session's font settings.
 */
package feature.font.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class CheckBoxActionListener implements ActionListener {

    final FontSizeAdjustmentPanel panel;

    CheckBoxActionListener(final FontSizeAdjustmentPanel panel) {
        this.panel = panel;
    }

    @Override
    public void actionPerformed(final ActionEvent e) {
        FontSizeAdjustmentPanel.getCurrentSession().getSettings().getFontSettings().setAutoAdjust(FontSizeAdjustmentPanel.getCheckBox(panel).isSelected());
    }
}
