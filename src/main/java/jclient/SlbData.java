package jclient;

import feature.slb.SlbDetails;

/**
 * The securities lending terms of a contract as the session knows them: the shares available to
 * lend are those held long in it.
 */
public class SlbData {
    private static final String AVAILABLE = "Available";

    private final MarketDataContract m_contract;

    public SlbData(MarketDataContract contract) {
        m_contract = contract;
    }

    /** The shares that can be lent: the whole shares of a long position, 0 for none or a short one. */
    public SlbDetails getAvailability() {
        int quantity = (int) Math.max(0, Math.floor(m_contract.getPosition()));
        return new SlbDetails(AVAILABLE, quantity, 0, 0);
    }
}
