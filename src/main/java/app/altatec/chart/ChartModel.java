package app.altatec.chart;

import com.ib.chart.data.IntervalData;
import com.ib.jolt.ref.IVFitCurve;
import com.ib.nia.model.data.ModelVolatility.VolCurveType;

import java.util.Map;

import jclient.MarketDataContract;

import jfix.OptionRight;

/**
 * {@link ChartDataSource} that can also be updated.
 */
interface ChartModel extends ChartDataSource {
    /**
     * A shared instance whose updates do nothing and whose lookups return null or fixed defaults.
     */
    ChartModel NONE = new NullChartModel();

    /** The model that a view shows while it has none of its own. */
    ChartModel EMPTY = NONE;

    /** Add points or curve fit to model. */
    void putCurve(VolCurveType curveType, String key, Map<Double, Double> points, IVFitCurve curve);

    /** Add points or curve fit to model; see {@link #putCurve}. */
    default void putVolCurve(VolCurveType curveType, String key, Map<Double, Double> points, IVFitCurve curve) {
        putCurve(curveType, key, points, curve);
    }

    /** Clears the points, fits and intervals of the key; see {@link #resetUnderlying}. */
    default void clear(String key) {
        resetUnderlying(key);
    }

    /** Add interval quotes to model. */
    void putInterval(String key, double strike, OptionRight right, IntervalData interval);

    /** Clears the points, fits and intervals of the key. */
    void resetUnderlying(String key);

    /** Associates the key with a contract. */
    void setUnderlyingContract(String key, MarketDataContract contract);

    /** Add shadow interval quotes to model. */
    void updateInterval(String key, double strike, OptionRight right, IntervalData interval);
}
