package com.ib.chart.charting.alert;

import jclient.AlertTriggerable;

import belvalio.chart.TwsAxisMarker;

import trader.alert.data.Alert;

/**
 * Triggerable which fires an alert on the axis marker of a chart.
 *
 */
public class AxisMarkerTriggerable extends AlertTriggerable {

    private final AlertSource m_alertMgr;

    AlertSource getAlertMgr() { return m_alertMgr; }

    public AxisMarkerTriggerable(AlertSource alertMgr, Alert alert) {
        super(alert);
        m_alertMgr = alertMgr;
    }

    /**
     * Fire an alert.
     */
    @Override
    public void fire() {
        // Does nothing while the source is disabled or when no marker matches the alert, so a
        // stale trigger cannot change the chart.
        if (m_alertMgr.isDisabled())
            return;
        TwsAxisMarker marker = m_alertMgr.findMarker(getAlert());
        if (marker == null)
            return;

        // Only the marker instances at this trigger's position are removed. The refresh afterwards
        // is needed for the chart to pick up the change.
        marker.removeInstances( getPosition());

        // refresh all alerts prefs for chart
        m_alertMgr.refresh();
    }

}
