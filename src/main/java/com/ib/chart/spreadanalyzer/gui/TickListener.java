package com.ib.chart.spreadanalyzer.gui;

import jclient.MarketUpdate;
import jclient.record.RecordListener;

/**
 * Passes the market data changes of a feed's instrument to the feed, for either the live or the
 * frozen prices.
 */
class TickListener implements RecordListener {
    final ContractFeed feed;
    final boolean frozen;

    TickListener(ContractFeed feed, boolean frozen) {
        this.feed = feed;
        this.frozen = frozen;
    }

    @Override
    public void onChange(MarketUpdate update) {
        ContractFeed.onTick(feed, frozen);
    }
}
