/*
 * Implements ChartModel by forwarding every call to whatever model a Holder currently holds. The
 * target is fetched anew through current() on each call, so changing the holder's content
 * redirects later calls without rebuilding this object. While ChartView.stop is clear, an empty
 * holder sends calls to ChartModel.EMPTY, so callers need not check for a missing model.
 */
package app.altatec.chart;

import com.ib.chart.data.IntervalData;
import com.ib.jolt.ref.IVFitCurve;
import com.ib.jolt.ref.MarketStatus;
import com.ib.jolt.util.Holder;
import com.ib.jolt.util.IndexedMap;
import com.ib.nia.model.data.ModelVolatility.VolCurveType;

import ia.altatec.ImportedFit;
import ia.altatec.VolPriceChoice;

import java.util.Map;

import jclient.MarketDataContract;

import jfix.OptionRight;

class DelegatingChartModel implements ChartModel {
    // fields
    private final Holder<? extends ChartModel> holder;

    /** Constructor. */
    public DelegatingChartModel( Holder< ? extends ChartModel> h) {
        // The holder itself is kept, not its content, so each call sees the model held at that
        // moment.
        holder = h;
    }

    /* (non-Javadoc)
     * @see app.altatec.chart.ChartModel#putCurve(com.ib.nia.model.data.ModelVolatility.VolCurveType, java.lang.String, java.util.Map, com.ib.jolt.ref.IVFitCurve)
     */
    @Override
    public void putCurve(VolCurveType t, String sym, Map<Double,Double> map, IVFitCurve curve) {
        current().putCurve( t, sym, map, curve);
    }

    /* (non-Javadoc)
     * @see app.altatec.chart.ChartModel#putInterval(java.lang.String, double, jfix.OptionRight, com.ib.chart.data.IntervalData)
     */
    @Override
    public void putInterval( String symbol, double strike, OptionRight r, IntervalData data) {
        // Writes go to the model that is current at the time of the call; data put before the
        // holder was switched stays in the old model.
        current().putInterval( symbol, strike, r, data);
    }

    /* (non-Javadoc)
     * @see app.altatec.chart.ChartModel#resetUnderlying(java.lang.String)
     */
    @Override
    public void resetUnderlying(String sym) {
        current().resetUnderlying( sym);
    }

    /* (non-Javadoc)
     * @see app.altatec.chart.ChartModel#getVolCurve(com.ib.nia.model.data.ModelVolatility.VolCurveType, java.lang.String)
     */
    @Override
    public IndexedMap<Double,Double> getVolCurve( VolCurveType x, String sym) {
        // Reads likewise come from the current model, so a curve stored before a switch is not
        // visible through this object afterwards.
        return current().getVolCurve( x, sym);
    }

    /* (non-Javadoc)
     * @see app.altatec.chart.ChartModel#getMarketStatus(java.lang.String)
     */
    @Override
    public MarketStatus getMarketStatus(String sym) {
        return current().getMarketStatus( sym);
    }

    /* (non-Javadoc)
     * @see app.altatec.chart.ChartModel#getIntervals(java.lang.String, jfix.OptionRight)
     */
    @Override
    public IndexedMap<Double,IntervalData> getIntervals(String sym, OptionRight r) {
        return current().getIntervals( sym, r);
    }

    /* (non-Javadoc)
     * @see app.altatec.chart.ChartModel#getInterval(java.lang.String, jfix.OptionRight, double)
     */
    @Override
    public IntervalData getInterval(String sym, OptionRight r, double strike) {
        return current().getInterval( sym, r, strike);
    }

    /* (non-Javadoc)
     * @see app.altatec.chart.ChartModel#getFitCurve(java.lang.String, java.lang.String)
     */
    @Override
    public IndexedMap<Double,Double> getFitCurve( String name, String sym) {
        return current().getFitCurve( name, sym);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public IndexedMap<String, ImportedFit> getImportedFits() {
        return current().getImportedFits();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean isSupported( VolPriceChoice p) {
        return current().isSupported( p);
    }

    /* (non-Javadoc)
     * @see app.altatec.chart.ChartModel#setUnderlyingContract(java.lang.String, jclient.MarketDataContract)
     */
    @Override
    public void setUnderlyingContract(String symbol, MarketDataContract source) {
        current().setUnderlyingContract( symbol, source);
    }

    /* (non-Javadoc)
     * @see app.altatec.chart.ChartModel#updateInterval(java.lang.String, double, jfix.OptionRight, com.ib.chart.data.IntervalData)
     */
    @Override
    public void updateInterval(String symbol, double strike, OptionRight right, IntervalData data) {
        current().updateInterval( symbol, strike, right, data);
    }

    /** @return the model to which all requests will be delegated */
    private ChartModel current() {
        // The holder is read once per call, so the null test and the returned model refer to the
        // same value even if the holder changes in between.
        ChartModel m = holder.get();
        // Example: if holder.get() returns null and ChartView.stop is false, the call lands on
        // ChartModel.EMPTY; a non-null model is returned unchanged.
        return ChartView.stop || null != m ? m : ChartModel.EMPTY;
    }
}
