package com.ib.chart.feature.epr;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import belvalio.chart.StdDevCount;

/**
 * Shows the percentage of the standard deviation count chosen in the combo.
 */
class StdDevListener implements ActionListener {
    final EprSettingsPanel panel;

    StdDevListener(EprSettingsPanel panel) {
        this.panel = panel;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        StdDevCount count = EprSettingsPanel.getStdDevCombo(panel).getSelection();
        if (count != null)
            EprSettingsPanel.getStdDevPercentLabel(panel).setText(count.percent());
    }
}
