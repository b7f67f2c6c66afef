package jclient;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The contracts that a page selects, for the sidecars that show them.
 */
public class SelectionModel {
    private final List<MarketDataContract> m_selected = new CopyOnWriteArrayList<MarketDataContract>();

    public List<MarketDataContract> getSelected() {
        return m_selected;
    }

    /** Makes the contract the only selected one. */
    public void select(MarketDataContract contract) {
        m_selected.clear();
        m_selected.add(contract);
    }

    public void setSelected(List<MarketDataContract> contracts) {
        m_selected.clear();
        m_selected.addAll(contracts);
    }
}
