package veldaren.wintab;

import com.ib.jolt.util.Destroyable;
import com.ib.jolt.util.Predicate;

import java.util.concurrent.atomic.AtomicReference;

import cybezo.data.MarketDataSnapshot;

import veldaren.chart.MarketDataView;

import obtator.jutils.thread.Scheduler;
import obtator.trader.common.Disposable;

/**
 * Passes market data carried by model events to a chart. Events passing the filter
 * first clear the chart.
 */
public class FilteredDataUpdater implements WintabCallback, Disposable, Destroyable {
    private final ModelEventSource source;
    private final AtomicReference<MarketDataSnapshot> latestData = new AtomicReference<MarketDataSnapshot>();
    private final MarketDataView chart;
    private final Predicate<ModelEvent> filter;
    private final Scheduler thread;

    /**
     * Create a data updater that observes the specified source.
     * @param source  the model event source being observed
     * @param chart  the chart to which observed data is dispatched
     * @param filter  the filter for events that clear the chart
     */
    public FilteredDataUpdater (ModelEventSource source, MarketDataView chart, Predicate<ModelEvent> filter) {
        // The scheduler is created before anything else and starts no work until scheduleRequest
        // runs.
        this.thread = Scheduler.create(0, new DataRequestTask(this));
        this.source = source;
        this.chart = chart;
        this.filter = filter;
        // Registered last, after all fields are set.
        this.source.addListener(this);
    }

    @Override
    public void destroy () {
        // Stops listening and stops the scheduler.
        source.removeListener(this);
        thread.stop();
    }

    @Override
    public void onEvent (ModelEvent modelEvent) {
        // A matching event clears stored data and pushes an empty snapshot first. A market data
        // event that also matches is then stored.
        if (filter.apply(modelEvent)) {
            latestData.set(null);
            pushData(MarketDataSnapshot.EMPTY);
        }
        if (!(modelEvent instanceof MarketDataEvent))
            return;
        MarketDataSnapshot data = ((MarketDataEvent)modelEvent).getData();
        // Null data is ignored, keeping any previously stored snapshot.
        if (data == null)
            return;
        latestData.set(data);
        scheduleRequest(data.getRefreshInterval());
    }

    private void scheduleRequest (int interval) {
        // Each new snapshot restarts the scheduler, using its refresh interval for both delays.
        thread.setDelays(interval, interval);
        thread.restart();
    }

    private void pushData (MarketDataSnapshot data) {
        // Null snapshots are never passed to the chart.
        if (data != null)
            chart.setData(data);
    }

    static void pushLatest (FilteredDataUpdater updater) {
        updater.pushData(updater.latestData.get());
    }
}
