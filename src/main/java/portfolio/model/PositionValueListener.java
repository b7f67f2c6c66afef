/*
 * Forwards market values for one contract to the valuation service. Each value is wrapped in a
 * PositionUpdateTask and run through the owner's execute accessor. When data is unavailable,
 * Double.MAX_VALUE is sent in its place, the same sentinel the entry classes here use for unset
 * numbers.
 */
package portfolio.model;

import java.util.Set;

import jalrotor.models.Callback;
import jclient.MarketDataContract;
import jclient.ValueListener;
import jclient.record.QuoteRecord;

class PositionValueListener implements ValueListener {

    final MarketDataContract contract;

    final Set pending;

    final ModelSource source;

    final Callback callback;

    final ValuationService owner;

    PositionValueListener(ValuationService owner, MarketDataContract contract, Set pending, ModelSource source, Callback callback) {
        this.owner = owner;
        this.contract = contract;
        this.pending = pending;
        this.source = source;
        this.callback = callback;
    }

    private final void dispatchValue(double value) {
        ValuationService.accessExecute(owner, new PositionUpdateTask(this, value));
    }

    @Override
    public void onValue(double value, QuoteRecord record) {
        dispatchValue(value);
    }

    @Override
    public void onUnavailable(boolean flag) {
        // The flag is ignored; any unavailability reports the sentinel.
        dispatchValue(Double.MAX_VALUE);
    }
}
