package com.ib.chart.feature.epr;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Enables the controls that depend on the EPR checkbox when it is ticked.
 */
class EnabledListener implements ActionListener {
    final EprSettingsPanel panel;

    EnabledListener(EprSettingsPanel panel) {
        this.panel = panel;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        EprSettingsPanel.refreshEnabledState(panel);
    }
}
