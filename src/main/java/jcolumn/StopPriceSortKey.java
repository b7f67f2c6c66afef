package jcolumn;

import jclient.ClientContext;

/**
 * Numeric sort key whose value is the price that the owning stop-price column's price model gives
 * for each client context.
 */
class StopPriceSortKey extends jcolumn.sort.NumericSortKey
{
    final StopPriceColumn column;

    @Override
    public double sortValue(ClientContext clientcontext) {
        return StopPriceColumn.priceModel(column).priceOf(clientcontext);
    }

    StopPriceSortKey(StopPriceColumn stoppricecolumn) {
        column = stoppricecolumn;
    }
}
