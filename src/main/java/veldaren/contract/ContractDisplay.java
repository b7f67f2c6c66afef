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
        return String.valueOf(m_contract);
    }
}
