/*
 * Turns alert change notifications into deferred tasks on the alert source: a changed alert
 * becomes an AlertUpdateTask and a removed one an AlertReplaceTask.
 */
package com.ib.chart.charting.alert;

import jutils.ErrorLog;

import trader.alert.data.Alert;
import trader.alert.data.AlertChangeListener;

/**
 * Forwards alert changes to the alert source
 */
class AlertEventListener implements AlertChangeListener {

    final AlertSource alertSource;

    AlertEventListener(AlertSource alertSource) {
        super();
        this.alertSource = alertSource;
    }

    @Override
    public void alertChanged( final Alert alert) {
        ErrorLog.invokeLater( new AlertUpdateTask( this, alert));
    }

    /**
     * The alertId argument is not passed on, and the task finds the marker from the alert itself.
     */
    @Override
    public void alertRemoved( int alertId, final Alert alert) {
        ErrorLog.invokeLater( new AlertReplaceTask( this, alert));
    }

}
