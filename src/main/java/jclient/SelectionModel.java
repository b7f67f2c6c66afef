package jclient;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The contracts that a page selects, for the sidecars that show them.
 */
public class SelectionModel {
    private final List<Contract2> m_selected = new CopyOnWriteArrayList<Contract2>();

    public List<Contract2> getSelected() {
        return m_selected;
    }

    /** Makes the contract the only selected one. */
    public void select(Contract2 contract) {
        m_selected.clear();
        m_selected.add(contract);
    }

    public void setSelected(List<Contract2> contracts) {
        m_selected.clear();
        m_selected.addAll(contracts);
    }
}
