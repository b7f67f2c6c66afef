package trader.common.data.table;

import jclient.ClientContext;

/**
 * Picks rows of a table.
 */
public interface RowFilter
{
    boolean accept(ClientContext row);
}
