package jclient;

import jclient.record.QuoteRecord;

/**
 * A price request on a snapshot that takes the price as it is received.
 */
public abstract class PriceRequest extends PriceCallback {

    protected PriceRequest(PriceSnapshot snapshot) {
        super(snapshot);
    }

    public abstract void onPriceReceived(double price, QuoteRecord record);

    @Override
    public void onPrice(double price, QuoteRecord record) {
        onPriceReceived(price, record);
    }
}
