package talrenex;

import jclient.MarketDataContract;

import jfix.TextCodec;

/**
 * An execution that is kept as an order of its own until its contract is resolved, such as a
 * transferred position; it is stored by its trade key.
 */
public class Order extends Execution {
    private volatile MarketDataContract m_resolved;

    public Order(TradeSource source, TextCodec msg) {
        super(source, msg);
    }

    public TradeKey getOrderKey() {
        return getKey();
    }

    /** Sets the contract that the order was resolved to. */
    public void setContract(MarketDataContract contract) {
        m_resolved = contract;
    }
}
