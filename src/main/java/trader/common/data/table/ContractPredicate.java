package trader.common.data.table;

import jclient.ClientContext;
import jclient.Contract;

/**
 * Accepts the rows that show the given contract.
 */
public class ContractPredicate implements RowPredicate
{
    private final Contract m_contract;

    public ContractPredicate(Contract contract)
    {
        m_contract = contract;
    }

    @Override
    public boolean test(ClientContext row)
    {
        return row != null && row.getContract() != null && row.getContract().equals(m_contract);
    }
}
