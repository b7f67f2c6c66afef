package veldaren.contract;

import jclient.MarketDataContract;

/**
 * Hands the contract changes of a window to a contract selector.
 */
public class ContractChangeAdapter
{
    private final ContractSelector m_selector;

    public ContractChangeAdapter(ContractSelector selector)
    {
        m_selector = selector;
    }

    public void contractChanged(MarketDataContract contract)
    {
        m_selector.setContract(contract);
    }
}
