package com.ib.chart.finsum;

import feature.company.fundamentals.logic.SourceChangedEvent;

import veldaren.wintab.ModelEvent;
import veldaren.wintab.WintabCallback;

class FinsumWintabListener implements WintabCallback {

    final FinsumChart owner;

    FinsumWintabListener(FinsumChart chart) {
        owner = chart;
    }

    @Override
    public void onEvent(ModelEvent event) {
        // The cast assumes every event delivered here is a SourceChangedEvent. Any other type throws
        // ClassCastException.
        FinsumChart.setSource(owner, (SourceChangedEvent) event);
    }
}
