package jclient;

import java.util.List;

import jalrorio.ContractEntry;

/**
 * The legs of a combo contract, found by their contract ids in the order of the combo.
 */
public class ContractBook {
    private final List<MarketDataContract> m_legs;

    public ContractBook(List<MarketDataContract> legs) {
        m_legs = legs;
    }

    /** The entry of the leg, or null when the combo has no such leg. */
    public ContractEntry lookup(int conid) {
        int index = indexOf(conid);
        return index < 0 ? null : new ContractEntry(m_legs.get(index));
    }

    public ContractEntry find(int conid) {
        return lookup(conid);
    }

    /** The place of the leg in the combo, -1 when the combo has no such leg. */
    public int indexOf(int conid) {
        for (int i = 0; i < m_legs.size(); i++) {
            if (m_legs.get(i).conid() == conid) {
                return i;
            }
        }
        return -1;
    }
}
