package jclient;

import jalrorio.ContractEntry;

/**
 * The contracts that the client already knows, looked up by conid without asking the server.
 */
public class ContractCache {
    private final ContractDirectory m_contracts;

    public ContractCache(ContractDirectory contracts) {
        m_contracts = contracts;
    }

    /** The entry of the conid; null when the client does not know the contract. */
    public ContractEntry getEntry(int conid) {
        MarketDataContract contract = m_contracts.find(conid);
        return MarketDataContract.isEmpty(contract) ? null : new ContractEntry(contract);
    }
}
