package trader.common.data.table;

import jclient.ClientContext;

/**
 * Tests a row of a table.
 */
public interface RowPredicate
{
    boolean test(ClientContext row);
}
