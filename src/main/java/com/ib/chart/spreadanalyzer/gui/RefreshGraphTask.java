/*
 * Rebuilds the spread content after a graph refresh. It gets the reference contract and the
 * expiries in its range from the panel's controller, then picks the expiry and loads the spreads.
 * It adds the reference contract as a white data source and shows the content again.
 */
package com.ib.chart.spreadanalyzer.gui;

import com.ib.chart.spreadanalyzer.ExpiryRange;
import com.ib.jolt.ref.time.Expiry;

import feature.spreadanalyzer.SpreadAnalyzerDualExpiryContent;

import java.awt.Color;
import java.util.SortedSet;

import jclient.MarketDataContract;

class RefreshGraphTask implements Runnable {
    final Expiry oldExpiry;
    final SpreadAnalyzerDualExpiryContent content;
    final PortfolioEventHandler handler;

    RefreshGraphTask(PortfolioEventHandler handler_,
            Expiry oldExpiry_,
            SpreadAnalyzerDualExpiryContent content_) {
        this.handler = handler_;
        this.oldExpiry = oldExpiry_;
        this.content = content_;
    }

    @Override
    public void run() {
        MarketDataContract reference = SpreadAnalyzerPanel.getController(handler.owner).getReferenceContract();
        SortedSet<Expiry> expiries = ExpiryRange.expiriesBetween(
                SpreadAnalyzerPanel.getController(handler.owner).getRangeStart(reference),
                SpreadAnalyzerPanel.getController(handler.owner).getRangeEnd(reference),
                SpreadAnalyzerPanel.getController(handler.owner), BaseSpreadChart.getCalendar());
        // Keep the previous expiry unless the available expiries end before it
        if (oldExpiry != null && (expiries == null || expiries.isEmpty() || expiries.last().after(oldExpiry))) {
            // E.g. with expiries E1 < E2 < E3 and an old expiry of E2, E3 is after E2, so E2 is
            // kept. With an old expiry of E3 or later, E3 is set. A null or empty set keeps the
            // old expiry. With no old expiry, the last one is used.
            content.setExpiry(oldExpiry);
        } else if (expiries != null && !expiries.isEmpty()) {
            content.setExpiry(expiries.last());
        }

        content.setSpreads(SpreadAnalyzerPanel.getController(handler.owner).getSpreads());

        // Add reference leg
        content.addDataSource(reference, Color.WHITE, 1, true);
        SpreadAnalyzerPanel.updateReferenceContract(handler.owner);
        handler.owner.showContent(content);
    }
}
