package trader.common.data.table;

import jclient.ClientContext;

/**
 * Does its work on each row of a table.
 */
public interface RowProcessor
{
    void process(ClientContext row);
}
