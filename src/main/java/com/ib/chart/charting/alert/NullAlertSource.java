/*
 * Alert source with no data: it reports MarketDataContract.NONE, an empty marker iterator and a
 * fixed label, and its refresh does nothing.
 */
package com.ib.chart.charting.alert;

import jclient.MarketDataContract;

import belvalio.chart.MarkerIterator;

/**
 * Alert source implementation which holds no data
 */
final class NullAlertSource extends AlertSource {

    @Override
    protected MarketDataContract getKind() { return MarketDataContract.NONE; }

    @Override
    protected MarkerIterator getMarkers() { return MarkerIterator.EMPTY; }

    @Override
    protected String getLabel() { return "N/A"; }

    @Override
    protected void refresh() { }

}
