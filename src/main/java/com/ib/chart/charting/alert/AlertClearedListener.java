/*
 * Handles a cleared alert by detaching it from the alert source, cancelling its schedule, dropping
 * its triggerable and logging the change at FINER level.
 */
package com.ib.chart.charting.alert;

import java.util.logging.Level;

import jclient.AlertTriggerable;

import jutils.ChartLog;
import jutils.ChartLogWriter;

import trader.alert.data.Alert;
import trader.alert.data.ClearListener;

/**
 * Listener for receiving events when alerts are cleared
 */
class AlertClearedListener implements ClearListener {

    final AlertSource alertSource;

    AlertClearedListener( AlertSource alertSource) {
        super();
        this.alertSource = alertSource;
    }

    @Override
    public void alertCleared( final Alert alert) {
        // When detachAlert returns false, the alert is left as it is: its schedule is not
        // cancelled and no log entry is written.
        if ( !AlertSource.detachAlert( alertSource, alert)) {
            return;
        }
        alert.getSchedule().cancel();
        alert.setTriggerable( (AlertTriggerable) null);
        ChartLog.log( ChartLogWriter.DebugArea.ALERT, Level.FINER, this, "Cleared alert", AlertSource.describe( alert));
    }

}
