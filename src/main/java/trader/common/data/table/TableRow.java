package trader.common.data.table;

import jclient.Quote;

/**
 * A row of a table that shows an order or a quote.
 */
public interface TableRow
{
    Quote getQuote();
}
