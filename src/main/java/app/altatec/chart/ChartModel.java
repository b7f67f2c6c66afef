package app.altatec.chart;

import com.ib.chart.data.IntervalData;
import com.ib.jolt.ref.IVFitCurve;
import com.ib.nia.model.data.ModelVolatility.VolCurveType;

import java.util.Map;

import jclient.Contract2;

import jfix.OptionRight;

/**
 * {@link ChartDataSource} that can also be updated.
 */
interface ChartModel extends ChartDataSource {
    /**
     * A shared instance whose updates do nothing and whose lookups return null or fixed defaults.
     */
    ChartModel NONE = new NullChartModel();

    /** Add points or curve fit to model. */
    void setCurve(VolCurveType curveType, String key, Map<Double, Double> points, IVFitCurve curve);

    /** Add interval quotes to model. */
    void putInterval(String key, double strike, OptionRight right, IntervalData interval);

    /** Removes the fit curve of the key from the model. */
    void removeFit(String key);

    /** Associates the key with a contract. */
    void setContract(String key, Contract2 contract);

    /** Add shadow interval quotes to model. */
    void putShadowInterval(String key, double strike, OptionRight right, IntervalData interval);
}
