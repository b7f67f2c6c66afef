package scanner.sidecar.vehicle;

import jclient.Contract2;

/**
 * An instrument that a sidecar list offers: its contract, null while none is resolved, and whether
 * the user pinned it to the list.
 */
public class Vehicle {
    private final Contract2 m_contract;

    private final boolean m_pinned;

    public Vehicle(Contract2 contract, boolean pinned) {
        m_contract = contract;
        m_pinned = pinned;
    }

    public Contract2 getContract() {
        return m_contract;
    }

    public boolean isPinned() {
        return m_pinned;
    }
}
