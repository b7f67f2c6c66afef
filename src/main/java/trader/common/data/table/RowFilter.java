package trader.common.data.table;

import jclient.ClientContext;

/**
 * Picks rows of a table.
 */
public interface RowFilter extends RowPredicate
{
    boolean accept(ClientContext row);

    /** A filter tests a row by accepting it. */
    @Override
    default boolean test(ClientContext row)
    {
        return accept(row);
    }
}
