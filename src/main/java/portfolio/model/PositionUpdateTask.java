package portfolio.model;

/**
 * Takes a value that arrived for one contract of a valuation, on the service's task queue: once
 * every contract of it has a value, the valuation's callback gets the source.
 */
class PositionUpdateTask implements Runnable {

    final PositionValueListener listener;
    final double value;

    PositionUpdateTask(PositionValueListener listener, double value) {
        this.listener = listener;
        this.value = value;
    }

    @Override
    public void run() {
        if (!listener.pending.remove(listener.contract)) {
            return;
        }
        ValuationService.log("value " + (value == Double.MAX_VALUE ? "unavailable" : String.valueOf(value)) + " for " + listener.contract);
        if (listener.pending.isEmpty()) {
            listener.callback.execute(listener.source);
        }
    }
}
