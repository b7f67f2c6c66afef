package com.ib.chart.charting.alert;

import jclient.Contract2;

import belvalio.chart.MarkerIterator;

/**
 * Alert source implementation which holds no data
 */
final class NullAlertSource extends AlertSource {

    /**
     * Every member returns a fixed placeholder, and refresh does nothing because this source has
     * no chart to update.
     */
    @Override
    protected Contract2 getKind() { return Contract2.NONE; }

    @Override
    protected MarkerIterator getMarkers() { return MarkerIterator.EMPTY; }

    @Override
    protected String getLabel() { return "N/A"; }

    @Override
    protected void refresh() { }

}
