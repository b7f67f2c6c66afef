/*
 * Keeps the expected price range state for one chart and exposes it as a dataset for plotting.
 * Renderer updates reach setContract through the contract listener, which checks support and
 * attaches the data subscription when the chart's contract changes, or republishes when it stays
 * the same. Changes to the last visible time or the standard deviation count also republish.
 * recalculate takes a start price and volatility and fills the dataset with points from now to the
 * last visible time, using the current bar size and trading hours. Time and range queries go to
 * the dataset item found for a given time.
 */
package com.ib.chart.feature.epr;

import com.ib.chart.charting.Renderer;

import solleza.data.PriceBar;
import solleza.settings.BarSize;
import solleza.settings.PriceSource;
import solleza.settings.PriceSources;

import java.util.List;
import java.util.Set;
import java.util.logging.Level;

import jclient.MarketDataContract;
import jclient.record.Subscribable;

import cybezo.data.TradingHours;

import belvalio.chart.ChartSpec;
import belvalio.chart.ContractAccess;
import belvalio.chart.ContractVisitor;
import belvalio.chart.StdDevCount;

import jutils.ChartCalendar;
import jutils.ChartLogWriter;
import jutils.DebugLog;
import jutils.ErrorLog;
import jutils.ValueListener;

import org.jfree.chart.renderer.xy.AbstractXYItemRenderer;
import org.jfree.data.Range;
import org.jfree.data.xy.XYDataset;

import obtator.trader.common.DerivativeManagerHolder;

public class EprFeature implements DerivativeManagerHolder, Subscribable {

    public static final boolean ENABLED = true;

    static boolean bypass;

    /**
     * Only primary and secondary price sources are supported; any other source makes the feature
     * unusable.
     */
    private static final Set<PriceSource>
            SUPPORTED_TYPES =
            ErrorLog.setOf(new PriceSource[]{PriceSources.PRIMARY, PriceSources.SECONDARY});
    private static final ContractVisitor<Boolean> enabledFilter = new EprEnabledFilter();

    private final EprDataset dataset = new EprDataset();
    private final EprDataListener subscription = new EprDataListener(this);
    private final ValueListener<Renderer> contractListener = new EprContractListener(this);
    private Renderer contract;
    private MarketDataContract currentChart;
    private StdDevCount stdDevCount = StdDevCount.ONE;
    private BarSize settings;
    private TradingHours data;
    /**
     * Until a time is set it stays Long.MIN_VALUE, earlier than any start, so recalculate gets no
     * points.
     */
    private volatile long lastVisibleTime = Long.MIN_VALUE;
    private String label;

    public XYDataset getDataset() {
        return dataset;
    }

    public ValueListener<Renderer> getContractListener() {
        return contractListener;
    }

    ChartSpec getChartSettings() {
        return contract == null ? ChartSpec.EMPTY : contract.getSpec();
    }

    @Override
    public void desubscribe() {
        subscription.desubscribe();
    }

    @Override
    public void subscribe() {
        subscription.subscribe();
    }

    @Override
    public void destroy() {
        DebugLog.log(ChartLogWriter.DebugArea.EPR, Level.FINE, this, "destroy");
        ErrorLog.dispose(subscription);
        ErrorLog.dispose(dataset);
    }

    public AbstractXYItemRenderer createRenderer() {
        return new EprDeviationRenderer();
    }

    public Range getFullRange() {
        return dataset.getRange();
    }

    public Range getRangeAt(long time) {
        return dataset.findItem(time).getRange();
    }

    public long getTimeAt(long time) {
        return dataset.findItem(time).getTime();
    }

    /**
     * Falls back to the given time when it is invalid or when the matching item's time is invalid.
     */
    public long resolveTime(long time) {
        if (ErrorLog.isValidTime(time)) {
            long t = getTimeAt(time);
            if (ErrorLog.isValidTime(t)) {
                return t;
            }
        }
        return time;
    }

    public void onTick(PriceBar tick) {
        // Ticks are dropped while the feature is unusable.
        if (tick == null || !isUsable()) {
            return;
        }
        long t = tick.getTime();
        double price = tick.getPrice();
        subscription.onHmdsTick(t, price);
    }

    public void setLastVisibleTime(long time) {
        // A change that arrives while the feature is unusable is dropped, not stored, so it has to
        // be set again later.
        if (time != lastVisibleTime && isUsable()) {
            DebugLog.log(ChartLogWriter.DebugArea.EPR, Level.FINER, this, "last visible time", time);
            lastVisibleTime = time;
            subscription.publish();
        }
    }

    public void setStdDevCount(StdDevCount value) {
        if (stdDevCount != value) {
            stdDevCount = value;
            subscription.publish();
        }
    }

    public long getLatestTime() {
        long t = dataset.getNextTime();
        return ErrorLog.isValidTime(t) ? t : Math.max(ChartCalendar.currentTime(), subscription.getLastTime());
    }

    private long getDefaultTime() {
        // The range starts at now or at the subscription's last time, whichever is later.
        return Math.max(ChartCalendar.currentTime(), subscription.getLastTime());
    }

    void recalculate(double startPrice, double iv) {
        List<EprPoint>
                points =
                EprCalculator.calculate(startPrice, iv, getDefaultTime(), lastVisibleTime, data,
                        settings, stdDevCount.count());
        dataset.setItems(points);
    }

    private void setContract(Renderer renderer) {
        // A null renderer keeps the previous contract but still rechecks usability and the
        // subscription.
        if (renderer != null) {
            if (renderer != contract) {
                label = renderer.toString();
            }
            contract = renderer;
        }
        boolean usable = isUsable();
        MarketDataContract contractChart = getChartSettings().get(ContractAccess.CONTRACT);
        // Switching contracts or losing support detaches the subscription and clears the plot
        // before anything new is attached.
        if (currentChart != null && (currentChart != contractChart || !usable)) {
            subscription.desubscribe();
            dataset.clear();
            currentChart = null;
        }
        if (!usable) {
            return;
        }
        settings = contract.getBarSize();
        data = contract.getSession().getTradingHours();
        // A new contract is attached with its price source; the same contract only republishes,
        // which picks up the bar size and hours refreshed above.
        if (currentChart != contractChart) {
            currentChart = contractChart;
            subscription.attach(currentChart, contract.getPriceSource());
        } else {
            subscription.publish();
        }
    }

    private boolean isUsable() {
        return contract != null && isSupported(contract);
    }

    @Override
    public String toString() {
        return label;
    }

    /**
     * Needs a non-null renderer; isUsable checks that first.
     */
    public static boolean isSupported(Renderer contract) {
        return contract.isActive() && SUPPORTED_TYPES.contains(contract.getPriceSource()) &&
               ContractAccess.visit(contract.getSpec(), enabledFilter);
    }

    static void forwardContract(EprFeature feature, Renderer renderer) {
        feature.setContract(renderer);
    }

}
