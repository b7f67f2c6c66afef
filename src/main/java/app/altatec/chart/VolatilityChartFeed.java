package app.altatec.chart;

import com.ib.jolt.ref.IVFitCurve;
import com.ib.nia.model.data.ModelVolatility;
import com.ib.nia.refstore.Channel;

import java.util.Map;

import javax.swing.SwingUtilities;

/**
 * A {@link UnderlyingChartFeed} that also takes the volatility curves of its underlying: each curve
 * replaces the one of its type on the event thread, and a fit that came from the backend sets the
 * channel's forward price.
 */
class VolatilityChartFeed extends UnderlyingChartFeed {

    VolatilityChartFeed(Channel channel, ChartModel store, String symbol, Listener listener) {
        super(channel, store, symbol, listener);
    }

    /** Takes the points of a curve that was asked for in the mode, and its fit when one came. */
    void onVolCurve(Channel.Mode mode, ModelVolatility.VolCurveType type, Map<Double, Double> points, IVFitCurve fitCurve) {
        SwingUtilities.invokeLater(new VolCurveFetchTask(this, mode, type, points, fitCurve));
    }
}
