/*
 * Alert source for the alerts that one contract shares within a share group. The contract and its
 * label are fixed at construction, while the markers are read from the app's shared settings for
 * the group on every call.
 */
package com.ib.chart.charting.alert;

import com.ib.chart.ChartWindow;

import solleza.ContractLabels;

import jclient.MarketDataContract;

import cybezo.settings.SubchartFilterUtil;

import belvalio.chart.MarkerIterator;
import belvalio.chart.share.ShareGroup;

/**
 * Alert source which holds the shared alerts for a particular contract
 */
public class SharedAlertSource extends AlertSource {

    private final MarketDataContract contract;
    private final String label;
    private final ShareGroup shared;

    public SharedAlertSource(MarketDataContract contract, ShareGroup shared) {
        super();
        this.contract = contract;
        // The label is computed once here and is not recomputed afterwards.
        this.label = ContractLabels.label(this.contract);
        this.shared = shared;
    }

    @Override
    protected MarketDataContract getKind() { return contract; }

    @Override
    protected String getLabel() { return label; }

    @Override
    protected MarkerIterator getMarkers() {
        return getApp().getSettings().getSharedSettings().get( shared).markers();
    }

    @Override
    protected void refresh() {
        // The shared group is refreshed without any particular chart window, passing a null
        // ChartWindow.
        SubchartFilterUtil.refreshShared( (ChartWindow) null, shared);
    }

    @Override
    public String toString() {
        return "sharedAlerts(" + MarketDataContract.toShortString( getKind()) + ")";
    }

}
