package scanner.sidecar.vehicle;

import jclient.MarketDataContract;

/**
 * An instrument that a sidecar list offers: its contract, null while none is resolved, and whether
 * the user pinned it to the list.
 */
public class Vehicle {
    private final MarketDataContract m_contract;

    private final boolean m_pinned;

    public Vehicle(MarketDataContract contract, boolean pinned) {
        m_contract = contract;
        m_pinned = pinned;
    }

    public MarketDataContract getContract() {
        return m_contract;
    }

    public boolean isPinned() {
        return m_pinned;
    }
}
