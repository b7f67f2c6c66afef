package jclient;

import trader.common.data.table.TableRow;

/**
 * A row of an orders table: the order that it shows.
 */
public class OrderRow implements TableRow {
    private final Quote m_quote;

    public OrderRow(Quote quote) {
        m_quote = quote;
    }

    @Override
    public Quote getQuote() {
        return m_quote;
    }
}
