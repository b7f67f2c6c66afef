package trader.common.data.table;

import jclient.ClientContext;

/**
 * Accepts the row with the given key.
 */
public class RowKeyPredicate implements RowPredicate
{
    private final int m_rowKey;

    public RowKeyPredicate(int rowKey)
    {
        m_rowKey = rowKey;
    }

    @Override
    public boolean test(ClientContext row)
    {
        return row != null && row.getRowKey() == m_rowKey;
    }
}
