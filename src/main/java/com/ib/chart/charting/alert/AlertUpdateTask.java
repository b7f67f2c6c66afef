/*
 * Deferred task that passes a changed alert to AlertSource.updateAlert for the listener's alert
 * source, and skips the update once that source is closed.
 */
package com.ib.chart.charting.alert;

import trader.alert.data.Alert;

class AlertUpdateTask implements Runnable {

    final AlertEventListener listener;
    final Alert alert;

    AlertUpdateTask(AlertEventListener listener, Alert alert) {
        super();
        this.listener = listener;
        this.alert = alert;
    }

    @Override
    public void run() {
        if ( !AlertSource.isClosed( listener.alertSource)) {
            AlertSource.updateAlert( listener.alertSource, alert);
        }
    }

}
