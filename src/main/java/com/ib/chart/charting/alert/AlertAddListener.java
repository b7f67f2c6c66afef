/*
 * Receives alert state changes and, for each one, passes an AlertCheckTask to
 * ErrorLog.invokeLater, which decides whether the alert source adds or removes the alert's marker.
 */
package com.ib.chart.charting.alert;

import jutils.ErrorLog;

import trader.alert.data.Alert;
import trader.alert.data.AlertStateListener;

/**
 * Listener for receiving alert state changes
 */
class AlertAddListener implements AlertStateListener {

    final AlertSource alertSource;

    AlertAddListener(AlertSource alertSource) {
        super();
        this.alertSource = alertSource;
    }

    @Override
    public void alertStateChanged( final Alert alert) {
        ErrorLog.invokeLater( new AlertCheckTask( this, alert));
    }

}
