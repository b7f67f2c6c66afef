package feature.performance.portfolio.trades;

import jclient.ClientContext;

/**
 * A table model whose rows are trades.
 */
public interface TradesModel {

    /** The trade of the row; null outside the rows. */
    ClientContext rowAt(int row);
}
