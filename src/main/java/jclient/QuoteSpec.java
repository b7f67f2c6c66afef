package jclient;

import jcolumn.Columns;
import jcolumn.OrderColumns;

/**
 * What an order is for and how it is shown: its contract's description, and the order columns
 * that render it as text.
 */
public class QuoteSpec {
    private final Quote m_order;

    public QuoteSpec(Quote order) {
        m_order = order;
    }

    /** The order columns of a new layout. */
    public Columns getColumns() {
        return OrderColumns.DEFAULT;
    }

    /** The description of the order's contract. */
    @Override
    public String toString() {
        String description = m_order.getDescription();
        return description != null ? description : "";
    }
}
