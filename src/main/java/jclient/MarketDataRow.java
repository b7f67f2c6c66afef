package jclient;

import jtable.basic.IColumn.CellColoringRule;

/**
 * A row that shows market data, live or frozen, with its own colouring.
 */
public interface MarketDataRow {
    TopView getTopView();

    CellColoringRule getColoringRule();
}
