package jclient;

import jclient.record.QuoteRecord;

/** Receives the result of a price request on a snapshot: a price, or the news that none came. */
public abstract class PriceCallback {
    private final PriceSnapshot m_snapshot;

    protected PriceCallback(PriceSnapshot snapshot) {
        m_snapshot = snapshot;
    }

    public PriceSnapshot getSnapshot() {
        return m_snapshot;
    }

    public abstract void onPrice(double price, QuoteRecord record);

    /** Called when no price came; invalidPrice is set when a price came but was not valid. */
    public abstract void onNoPrice(boolean invalidPrice);
}
