/*
 * ClientContext built with null passed to its super constructor. It returns
 * MarketDataContract.NONE, is never active, has no-op attach and detach, and returns no column for
 * any layout index.
 */
package jtable.row;

import jclient.ClientContext;
import jclient.MarketDataContract;

import jcolumn.Column;
import jcolumn.Layout;

/**
 * Row stand-in that answers with fixed defaults and has no columns.
 */
class PlaceholderRow extends ClientContext {
    private PlaceholderRow() {
        super(null);
    }

    @Override
    public MarketDataContract getContract() {
        return MarketDataContract.NONE;
    }

    @Override
    public boolean isActive() {
        return false;
    }

    @Override
    public int getRowKind() {
        return 6;
    }

    @Override
    public void attach() {
    }

    @Override
    public void detach() {
    }

    @Override
    public Column createColumn(Layout layout, int i) {
        return null;
    }
}
