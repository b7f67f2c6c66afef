package feature.spreadanalyzer;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import jclient.Contract2;

/**
 * The contracts that the user picked for an analysis.
 */
public class ContractSelection {
    private final List<Contract2> m_contracts;

    public ContractSelection(Collection<Contract2> contracts) {
        m_contracts = new ArrayList<Contract2>(contracts);
    }

    public List<Contract2> getContracts() {
        return m_contracts;
    }
}
