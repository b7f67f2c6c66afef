/*
 * Do-nothing ChartModel held by ChartModel.NONE and EMPTY. Each of its update methods discards its
 * arguments, so anything written to it is lost. Its readers return null for the curve,
 * interval-map, fit and imported-fit lookups, UNKNOWN for market status, IntervalData.NULL for a
 * single interval and false for isSupported. Callers of the map getters must therefore handle
 * null.
 */
package app.altatec.chart;

import com.ib.chart.data.IntervalData;
import com.ib.jolt.ref.IVFitCurve;
import com.ib.jolt.ref.MarketStatus;
import com.ib.jolt.util.IndexedMap;
import com.ib.nia.model.data.ModelVolatility.VolCurveType;

import ia.altatec.ImportedFit;
import ia.altatec.VolPriceChoice;

import java.util.Map;

import jclient.MarketDataContract;

import jfix.OptionRight;

final class NullChartModel implements ChartModel {

    @Override
    public IndexedMap<Double, Double> getVolCurve(VolCurveType type, String key) {
        return null;
    }

    @Override
    public MarketStatus getMarketStatus(String key) {
        return MarketStatus.UNKNOWN;
    }

    @Override
    public void putCurve(VolCurveType curveType, String key, Map<Double, Double> points, IVFitCurve curve) {
    }

    @Override
    public IndexedMap<Double, IntervalData> getIntervals(String key, OptionRight right) {
        return null;
    }

    @Override
    public IntervalData getInterval(String key, OptionRight right, double strike) {
        // Unlike the map getters, a single-interval lookup returns the IntervalData.NULL object
        // rather than null.
        return IntervalData.NULL;
    }

    @Override
    public void putInterval(String key, double strike, OptionRight right, IntervalData interval) {
    }

    @Override
    public IndexedMap<Double, Double> getFitCurve(String key, String expiry) {
        return null;
    }

    @Override
    public IndexedMap<String, ImportedFit> getImportedFits() {
        return null;
    }

    @Override
    public void resetUnderlying(String key) {
    }

    @Override
    public boolean isSupported(VolPriceChoice choice) {
        return false;
    }

    @Override
    public void setUnderlyingContract(String key, MarketDataContract contract) {
    }

    @Override
    public void updateInterval(String key, double strike, OptionRight right, IntervalData interval) {
    }
}
