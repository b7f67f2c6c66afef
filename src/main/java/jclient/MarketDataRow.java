package jclient;

import jtable.basic.IColumn.CellColoringRule;

/**
 * A row that shows market data, live or frozen, with its own colouring.
 */
public interface MarketDataRow {
    TopView getTopView();

    /** Whether the row can show the top-of-book data of the view. */
    boolean supports(TopView view);

    CellColoringRule getColoringRule();
}
