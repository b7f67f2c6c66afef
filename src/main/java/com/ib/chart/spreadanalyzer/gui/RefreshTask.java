package com.ib.chart.spreadanalyzer.gui;

/**
 * Redraws every plot of a spread chart.
 */
class RefreshTask implements Runnable {
    final BaseSpreadChart<?, ?, ?> owner;

    RefreshTask(BaseSpreadChart<?, ?, ?> owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.refreshAllSubplots();
    }
}
