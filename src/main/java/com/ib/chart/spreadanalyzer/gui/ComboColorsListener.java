package com.ib.chart.spreadanalyzer.gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Applies the box's colors again after its selection changed.
 */
class ComboColorsListener implements ActionListener {
    final StateAwareComboBox box;

    ComboColorsListener(StateAwareComboBox box) {
        this.box = box;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        box.applyColors();
    }
}
