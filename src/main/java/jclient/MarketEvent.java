package jclient;

import java.util.EventObject;

/**
 * Market data of a contract changed.
 */
public class MarketEvent extends EventObject {
    private static final long serialVersionUID = 1L;

    public MarketEvent(MarketDataContract contract) {
        super(contract);
    }

    public MarketDataContract getContract() {
        return (MarketDataContract) getSource();
    }
}
