package com.ib.chart.charting.alert;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import jclient.AppContext;
import jclient.MarketDataContract;

import belvalio.chart.MarkerIterator;
import belvalio.chart.TwsAxisMarker;

import trader.alert.data.Alert;

/**
 * Source of the price alerts shown on a chart: keeps the axis marker of each alert that it shows
 * and refreshes its chart when they change.
 */
public abstract class AlertSource {

    private final Map<Alert, TwsAxisMarker> m_markers = new LinkedHashMap<>();
    private boolean m_closed;

    /** The contract whose alerts this source shows. */
    protected abstract MarketDataContract getKind();

    /** The markers that the chart (or share group) holds. */
    protected abstract MarkerIterator getMarkers();

    protected abstract String getLabel();

    /** Redraws the chart after the markers changed. */
    protected abstract void refresh();

    protected AppContext getApp() {
        return AppContext.current();
    }

    boolean isDisabled() {
        return m_closed;
    }

    /** The marker that shows the alert, or null when the alert has none here. */
    synchronized TwsAxisMarker findMarker( Alert alert) {
        return m_markers.get( alert);
    }

    /** Forgets every alert that the marker shows. */
    synchronized void clearMarker( TwsAxisMarker marker) {
        Iterator<TwsAxisMarker> iter = m_markers.values().iterator();
        while ( iter.hasNext()) {
            if ( iter.next() == marker) {
                iter.remove();
            }
        }
    }

    static boolean isClosed( AlertSource source) {
        return source.m_closed;
    }

    /** Shows the alert at its threshold, on the given marker or on a new one. */
    static void addMarker( AlertSource source, TwsAxisMarker marker, Alert alert) {
        synchronized ( source) {
            source.m_markers.put( alert, marker != null ? marker : new TwsAxisMarker( alert.getSpec().getThreshold()));
        }
        source.refresh();
    }

    /** Takes the alert off its marker; does nothing when the alert has no marker. */
    static void removeMarker( AlertSource source, TwsAxisMarker marker, Alert alert) {
        if ( marker == null) {
            return;
        }
        marker.removeInstances( alert.getSpec().getThreshold());
        synchronized ( source) {
            source.m_markers.remove( alert);
        }
        source.refresh();
    }

    /** Whether the alert is one that this source shows. */
    static boolean matchesChart( AlertSource source, Alert alert) {
        synchronized ( source) {
            return source.m_markers.containsKey( alert);
        }
    }

    /** Moves the alert's marker to its current threshold, or removes it once the alert is deleted. */
    static void updateAlert( AlertSource source, Alert alert) {
        TwsAxisMarker marker = source.findMarker( alert);
        removeMarker( source, marker, alert);
        if ( !alert.isDeleted() && ( marker != null || alert.isActive())) {
            addMarker( source, null, alert);
        }
    }

    /** Drops the alert from this source; false when the source did not show it. */
    static boolean detachAlert( AlertSource source, Alert alert) {
        TwsAxisMarker marker;
        synchronized ( source) {
            if ( !source.m_markers.containsKey( alert)) {
                return false;
            }
            marker = source.m_markers.remove( alert);
        }
        marker.removeInstances( alert.getSpec().getThreshold());
        source.refresh();
        return true;
    }

    static String describe( Alert alert) {
        return "alert " + alert.getId() + " at " + alert.getSpec().getThreshold() + " " + alert.getSpec().getDirection();
    }

}
