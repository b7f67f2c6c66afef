/*
 * Receives the answer to one price request for one contract of a spread position. On a price it
 * passes the quote to the owning SpreadAnalyzerModel through updatePrice, and on no price it logs
 * an error. In both cases it counts down the latch it was given and logs how many answers are
 * still outstanding, so a thread waiting on that latch wakes once its count reaches zero.
 */
package com.ib.chart.spreadanalyzer;

import java.util.concurrent.CountDownLatch;
import java.util.logging.Level;

import feature.performance.portfolio.MarketDataSource;

import jclient.MarketDataContract;
import jclient.PriceRequest;
import jclient.PriceSnapshot;
import jclient.PriceType;
import jclient.record.QuoteRecord;

import jutils.ErrorLog;

class PriceRequestCallback extends PriceRequest {
    final MarketDataContract contract;
    final MarketDataSource position;
    final CountDownLatch priceLatch;
    final PriceType priceType;
    final SpreadAnalyzerModel owner;

    PriceRequestCallback(SpreadAnalyzerModel owner, PriceSnapshot snapshot, MarketDataContract contract, MarketDataSource position, CountDownLatch priceLatch, PriceType priceType) {
        super(snapshot);
        this.owner = owner;
        this.contract = contract;
        this.position = position;
        this.priceLatch = priceLatch;
        this.priceType = priceType;
    }

    @Override
    public void onPriceReceived(double price, QuoteRecord record) {
        // The model is updated before the countdown, so a thread released by the latch already
        // sees this price applied.
        owner.updatePrice(contract, record, position);
        priceLatch.countDown();
        SpreadAnalyzerModel.log(owner, position.id(), Level.FINE, "received " + priceType + " for:",
                new Object[]{contract.conid(), "still waiting", priceLatch.getCount()});
    }

    @Override
    public void onNoPrice(boolean flag) {
        ErrorLog.log("RNS Error: no " + priceType + " for " + contract.conid() +
                ":" + contract.symbol() + SpreadAnalyzerModel.describeContract(owner, contract));
        // Counting down on a missing price as well keeps a waiter from blocking forever on a
        // contract that will not quote.
        priceLatch.countDown();
        SpreadAnalyzerModel.log(owner, position.id(), Level.FINE, "no " + priceType + " for:",
                new Object[]{contract.conid(), "still waiting", priceLatch.getCount()});
    }
}
