package jclient;

import java.util.EventObject;

/**
 * Market data of a contract changed.
 */
public class MarketEvent extends EventObject {
    private static final long serialVersionUID = 1L;

    public MarketEvent(Contract2 contract) {
        super(contract);
    }

    public Contract2 getContract() {
        return (Contract2) getSource();
    }
}
