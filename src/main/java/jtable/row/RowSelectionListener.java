package jtable.row;

import jclient.MarketDataContract;

import pelbetec.selection.Selection;

/**
 * Is told when the selected rows change.
 */
public interface RowSelectionListener {

    void onSelection(Selection selection, MarketDataContract source);
}
