package veldaren.contract;

import jclient.Contract2;

/**
 * The contract that a window shows in its title.
 */
public class ContractDisplay
{
    private final Contract2 m_contract;

    public ContractDisplay(Contract2 contract)
    {
        m_contract = contract;
    }

    @Override
    public String toString()
    {
        // a window without a contract shows none
        return Contract2.isEmpty(m_contract) ? "" : String.valueOf(m_contract);
    }
}
