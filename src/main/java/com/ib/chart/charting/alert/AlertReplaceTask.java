/*
 * Deferred task that removes the marker of an alert reported as removed, finding the marker with
 * findMarker on the listener's alert source; it does nothing once that source is closed.
 */
package com.ib.chart.charting.alert;

import trader.alert.data.Alert;

class AlertReplaceTask implements Runnable {

    final AlertEventListener listener;
    final Alert alert;

    AlertReplaceTask(AlertEventListener listener, Alert alert) {
        super();
        this.listener = listener;
        this.alert = alert;
    }

    @Override
    public void run() {
        if ( !AlertSource.isClosed( listener.alertSource)) {
            AlertSource.removeMarker( listener.alertSource,
                listener.alertSource.findMarker( alert),
                alert);
        }
    }

}
