package feature.backtesting.data;

import jutils.ErrorLog;
import jutils.async.AsyncCallback;

import trader.common.tag.TimeTagLabels;

/**
 * The amount that a tile model's strategy invests: the equity of the model's partition.
 */
public class PriceFeed {
    private final BacktestingTileModel m_model;

    PriceFeed(BacktestingTileModel model) {
        m_model = model;
    }

    /**
     * Gives the callback the partition's equity, or fails while the partition has none.
     */
    void request(AsyncCallback<Double> callback) {
        double equity = m_model.getMode().getEquity();
        if (ErrorLog.isValid(equity) && equity != Double.MAX_VALUE) {
            callback.onSuccess(Double.valueOf(equity));
        } else {
            callback.onFailure(new Exception(TimeTagLabels.NO_STRATEGY_DATA.text()));
        }
    }
}
