package feature.spreadbuilder;

import java.util.concurrent.atomic.AtomicBoolean;

import jclient.MarketDataContract;
import jclient.OrderCreator;
import jclient.record.QuoteRecord;
import jclient.record.KeepAlivePreference;

import jutils.ErrorLog;
import jutils.ValueCallback;

/**
 * Waits for the price of the spread contract, then gives the combo that price and sends the
 * order. Without a price no order is sent.
 */
class PriceReadyCallback extends jclient.PriceCallback {
    final SpreadBuilder owner;
    final MarketDataContract contract;
    final AtomicBoolean priced;
    final ValueCallback<OrderCreator> creatorCallback;

    PriceReadyCallback(SpreadBuilder owner, MarketDataContract contract, AtomicBoolean priced, ValueCallback<OrderCreator> creatorCallback) {
        super(contract.getMarketData().getSnapshot(KeepAlivePreference.AS_IS));
        this.owner = owner;
        this.contract = contract;
        this.priced = priced;
        this.creatorCallback = creatorCallback;
    }

    @Override
    public void onPrice(double price, QuoteRecord record) {
        priced.set(true);
        owner.setSpreadPrice(price);
        SpreadBuilder.sendPendingOrder(owner, contract, creatorCallback);
    }

    @Override
    public void onNoPrice(boolean invalidPrice) {
        ErrorLog.warn("Spread Builder: no price for " + contract + (invalidPrice ? " (invalid price)" : ""));
    }
}
