package jclient;

import jfix.InstrumentDetails;

/**
 * What orders for a contract may do, from the kind of the contract.
 */
public class TradingRules {
    private final MarketDataContract m_contract;

    TradingRules(MarketDataContract contract) {
        m_contract = contract;
    }

    /** Sizes that are not whole multiples of the increment: for currency contracts. */
    public boolean allowsFractionalSize() {
        return m_contract.getSecType() == InstrumentDetails.CASH;
    }

    /** Midpoint orders: for contracts that trade on a smart route. */
    public boolean allowsMidpoint() {
        return "SMART".equals(m_contract.getExchange());
    }
}
