package trader.common.data.table;

import jclient.ClientContext;

/**
 * Picks records of a table.
 */
public interface RecordFilter
{
    boolean accept(ClientContext record);
}
