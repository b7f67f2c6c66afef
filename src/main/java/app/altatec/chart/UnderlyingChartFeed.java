package app.altatec.chart;

import com.ib.chart.data.IntervalData;
import com.ib.nia.refstore.Channel;
import com.ib.nia.service.OptionChainSource;

import java.util.Map;

import javax.swing.SwingUtilities;

import jfix.OptionRight;

/**
 * Fills the chart model of one underlying from its channel: each option chain that arrives
 * replaces the underlying's intervals on the event thread, unless the channel changed its mode
 * meanwhile, and the listener is told.
 */
class UnderlyingChartFeed {
    /** Told when the data of a controller's underlying changed. */
    interface Listener {
        void dataChanged(UnderlyingChartFeed source);
    }

    final Channel channel;
    final ChartModel store;
    final String symbol;
    final Listener listener;

    UnderlyingChartFeed(Channel channel, ChartModel store, String symbol, Listener listener) {
        this.channel = channel;
        this.store = store;
        this.symbol = symbol;
        this.listener = listener;
    }

    /** Takes an option chain that was asked for in the mode. */
    void onOptionChain(Channel.Mode mode, OptionChainSource optionChain) {
        SwingUtilities.invokeLater(new RefreshTask(this, mode, optionChain));
    }

    /** Puts the interval of each strike of one right into the model. */
    static void updateIntervals(UnderlyingChartFeed owner, Map<Double, IntervalData> intervals, OptionRight right) {
        if (intervals == null) {
            return;
        }
        for (Map.Entry<Double, IntervalData> e : intervals.entrySet()) {
            owner.store.putInterval(owner.symbol, e.getKey().doubleValue(), right, e.getValue());
        }
    }
}
