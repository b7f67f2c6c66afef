package com.ib.chart.spreadanalyzer.gui;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * Shows the box in its default colors while the mouse is over it, and in its custom colors again
 * once the mouse leaves.
 */
class ComboBoxMouseHandler extends MouseAdapter {
    final StateAwareComboBox box;

    ComboBoxMouseHandler(StateAwareComboBox box) {
        this.box = box;
    }

    @Override
    public void mouseEntered(MouseEvent e) {
        StateAwareComboBox.setCustomColors(box, false);
        box.applyColors();
    }

    @Override
    public void mouseExited(MouseEvent e) {
        StateAwareComboBox.setCustomColors(box, box.getCustomBackground() != null);
        box.applyColors();
    }
}
