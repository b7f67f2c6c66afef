/*
 * Runnable that matches one alert against the chart markers of the listener's alert source, and
 * does nothing once that source is closed.
 */
package com.ib.chart.charting.alert;

import trader.alert.data.Alert;

class AlertCheckTask implements Runnable {

    final AlertAddListener listener;
    final Alert alert;

    AlertCheckTask(AlertAddListener listener, Alert alert) {
        super();
        this.listener = listener;
        this.alert = alert;
    }

    @Override
    public void run() {
        // The do/while(false) block runs once, and each break ends the checks, so the first
        // matching case wins: a deleted alert is removed before the active check is reached.
        do {
            if ( AlertSource.isClosed( listener.alertSource)) {
                break;
            }
            if ( alert.isDeleted()) {
                AlertSource.removeMarker( listener.alertSource,
                    listener.alertSource.findMarker( alert),
                    alert);
                break;
            }
            if ( alert.isActive()) {
                AlertSource.addMarker( listener.alertSource,
                    listener.alertSource.findMarker( alert),
                    alert);
                break;
            }
            // An alert that is neither deleted nor active still gets a marker when it matches this
            // chart; otherwise nothing changes.
            if ( AlertSource.matchesChart( listener.alertSource, alert)) {
                AlertSource.addMarker( listener.alertSource,
                    listener.alertSource.findMarker( alert),
                    alert);
                break;
            }
        } while ( false);
    }

}
