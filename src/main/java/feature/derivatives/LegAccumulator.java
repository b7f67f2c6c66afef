package feature.derivatives;

import jalrotor.models.Callback;

import elrelin.OrderSettings2;

import jutils.ErrorLog;

/**
 * collects the expanded legs and passes them to the callback.
 */
final class LegAccumulator implements Callback<OrderSettings2> {
    final OrderSettings2 expanded;
    final Callback callback;
    LegAccumulator(OrderSettings2 expanded, Callback callback) {
        this.expanded = expanded;
        this.callback = callback;
    }

    @Override
    public void execute(OrderSettings2 other) {
        // Last link of the chain. It adds the final step's legs to the shared result and passes
        // that result, not its input, to the callback.
        ErrorLog.info("" + other.size() + " legs were expanded");
        expanded.addAll(other);
        callback.execute(expanded);
    }
}
