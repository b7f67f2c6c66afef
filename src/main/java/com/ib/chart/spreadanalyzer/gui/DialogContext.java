package com.ib.chart.spreadanalyzer.gui;

import jclient.MarketDataContract;

/**
 * The question put to the user when the market data of a contract of the content is not live;
 * going on loads the chart's data with what there is.
 */
class DialogContext {
    final ContentSelectionHandler handler;
    final MarketDataContract contract;

    DialogContext(ContentSelectionHandler handler, MarketDataContract contract) {
        this.handler = handler;
        this.contract = contract;
    }

    /** The user chose to go on: the chart is shown its content. */
    void proceed() {
        SpreadDataLoader.refresh(handler.loader, handler.content, handler.pending, handler.analyzer);
    }
}
