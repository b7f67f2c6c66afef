package veldaren.contract;

import jclient.Contract2;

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

    public void contractChanged(Contract2 contract)
    {
        m_selector.setContract(contract);
    }
}
