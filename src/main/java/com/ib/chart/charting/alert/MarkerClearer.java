/*
 * On each configuration change, walks every axis marker the alert source currently reports and
 * calls clearMarker on it; an empty iterator leaves nothing to do.
 */
package com.ib.chart.charting.alert;

import belvalio.chart.MarkerIterator;
import belvalio.chart.TwsAxisMarker;

import trader.configuration.ConfigurationListener;

class MarkerClearer implements ConfigurationListener {

    final AlertSource alertSource;

    MarkerClearer(AlertSource alertSource) {
        super();
        this.alertSource = alertSource;
    }

    @Override
    public void configurationChanged() {
        MarkerIterator iter = alertSource.getMarkers();
        while ( iter.hasNext()) {
            TwsAxisMarker marker = iter.next();
            alertSource.clearMarker( marker);
        }
    }

}
