package feature.spreadanalyzer;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import jclient.MarketDataContract;

/**
 * The contracts that the user picked for an analysis.
 */
public class ContractSelection {
    private final List<MarketDataContract> m_contracts;

    public ContractSelection(Collection<MarketDataContract> contracts) {
        m_contracts = new ArrayList<MarketDataContract>(contracts);
    }

    public List<MarketDataContract> getContracts() {
        return m_contracts;
    }
}
