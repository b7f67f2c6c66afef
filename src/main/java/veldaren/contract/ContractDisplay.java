package veldaren.contract;

import jclient.MarketDataContract;

/**
 * The contract that a window shows in its title.
 */
public class ContractDisplay
{
    private final MarketDataContract m_contract;

    public ContractDisplay(MarketDataContract contract)
    {
        m_contract = contract;
    }

    @Override
    public String toString()
    {
        // a window without a contract shows none
        return MarketDataContract.isEmpty(m_contract) ? "" : String.valueOf(m_contract);
    }
}
