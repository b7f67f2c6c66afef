package jcolumn;

import jclient.ClientContext;

/**
 * Numeric sort key whose value for a client context is StockPositionColumn.positionValue.
 */
final class StockPositionSortKey extends jcolumn.sort.NumericSortKey
{
    @Override
    public double sortValue(ClientContext clientcontext) {
        return StockPositionColumn.positionValue(clientcontext);
    }
}
