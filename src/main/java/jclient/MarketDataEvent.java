package jclient;

/**
 * New market data of a contract arrived.
 */
public class MarketDataEvent extends MarketEvent {
    private static final long serialVersionUID = 1L;

    public MarketDataEvent(MarketDataContract contract) {
        super(contract);
    }
}
