/*
 * Configures price markers for a finsum panel. Only the LAST marker type is enabled, the contract
 * comes from the owning panel, and the color manager comes from the active session's chart
 * settings, or is null when AppContext is not active.
 */
package com.ib.chart.finsum;

import com.ib.chart.charting.axis.MarkerSettings;
import com.ib.chart.charting.axis.MarkerType;

import jclient.AppContext;
import jclient.MarketDataContract;

import cybezo.settings.ChartColorMgr;

/**
 * Marker settings that show only the last price marker.
 */
class FinsumMarkerSettings extends MarkerSettings {
    final FinsumPanel owner;

    FinsumMarkerSettings(FinsumPanel panel) { owner = panel; }

    @Override
    public MarketDataContract getContract() {
        return FinsumPanel.contractOf(owner);
    }

    @Override
    public boolean isEnabled(MarkerType type) { return type == MarkerType.LAST; }

    @Override
    public ChartColorMgr getColorMgr() {
        return AppContext.isActive() ?
                AppContext.get().session().settings().chartSettings().colorMgr() :
                null;
    }
}
