package com.ib.chart.spreadanalyzer.gui;

import com.ib.chart.spreadanalyzer.SeriesScaler;
import com.ib.chart.spreadanalyzer.business.SpreadAnalyzerResponse;
import com.ib.jolt.ref.time.Expiry;

import feature.spreadanalyzer.SpreadAnalyzerContentMulti;

import java.awt.LayoutManager;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import javax.swing.JPanel;
import javax.swing.SwingUtilities;

import jclient.MarketDataContract;

import jutils.ErrorLog;

import org.jfree.chart.ChartPanel;
import org.jfree.chart.axis.ValueAxis;
import org.jfree.chart.plot.Plot;
import org.jfree.chart.plot.XYPlot;
import org.jfree.data.Range;
import org.jfree.data.xy.XYSeries;
import org.jfree.data.xy.YIntervalSeriesCollection;

import calvarel.ia.PriceScanIf;

/**
 * The base of an analyzer chart over several contracts: it holds the chart panel, the content
 * shown, the domain of underlying prices drawn and the normal distribution of the underlying's
 * price. The domain follows the strikes of the spreads drawn and the underlying's price and
 * volatility, as {@link DomainRangeUpdater} works it out.
 */
public abstract class ChartHolder extends JPanel {
    private static final long serialVersionUID = 1L;
    private static final double DAYS_PER_YEAR = 365;
    /** The deviations of the price at the expiry that the domain spans to each side. */
    private static final double RANGE_DEVIATIONS = 3;

    /** The panel that draws the chart; set once the chart is built. */
    protected ChartPanel chartPanel;

    private final StrikeRangeTracker m_strikeTracker = new StrikeRangeTracker();
    private final DomainRangeUpdater m_flags = new DomainRangeUpdater(this);
    private final YIntervalSeriesCollection m_distributionDataset = new YIntervalSeriesCollection();
    private volatile SpreadAnalyzerContentMulti m_content;
    private volatile Range m_domainRange;
    private SeriesScaler<com.ib.jolt.math.NormalDistribution> m_distribution;
    private SpreadSubscriptions m_subscriptions;

    protected ChartHolder(LayoutManager layout) {
        super(layout);
    }

    /** Loads and draws the content. */
    public abstract void load(SpreadAnalyzerContentMulti content);

    /** The content shown. */
    public SpreadAnalyzerContentMulti getContent() {
        return m_content;
    }

    /** Shows the content: it is loaded and drawn. */
    public void setContent(SpreadAnalyzerContentMulti content) {
        load(content);
    }

    /** The content shown, null before the first load. */
    SpreadAnalyzerContentMulti getCurrentContent() {
        return m_content;
    }

    protected void setCurrentContent(SpreadAnalyzerContentMulti content) {
        m_content = content;
    }

    /** The normal distribution's series, to be drawn on the chart's plot. */
    protected YIntervalSeriesCollection getDistributionDataset() {
        return m_distributionDataset;
    }

    /** Whether the normal distribution is drawn: while the content is in PDF mode. */
    boolean isDistributionVisible() {
        SpreadAnalyzerContentMulti content = m_content;
        return content != null && content.isFlagged();
    }

    /** The height of the normal distribution's peak. */
    protected double getDistributionScale() {
        return 1;
    }

    /** The domain of underlying prices drawn; null while it follows the data. */
    Range getDomainRange() {
        return m_domainRange;
    }

    /** Sets the domain drawn; null lets the domain follow the data. */
    void setDomainRange(final Range range) {
        m_domainRange = range;
        SwingUtilities.invokeLater(new Runnable() {
            @Override
            public void run() {
                applyDomainRange();
            }
        });
    }

    private void applyDomainRange() {
        Plot plot = chartPanel == null ? null : chartPanel.getChart().getPlot();
        if (!(plot instanceof XYPlot)) {
            return;
        }
        ValueAxis axis = ((XYPlot) plot).getDomainAxis();
        Range range = m_domainRange;
        if (range == null || range.getLength() <= 0) {
            axis.setAutoRange(true);
        } else {
            axis.setRange(range);
        }
    }

    /** The whole days from today to the content's expiry; 0 without an expiry. */
    int computeDays(SpreadAnalyzerContentMulti source) {
        Expiry expiry = source.getExpiry();
        if (expiry == null) {
            return 0;
        }
        return (int) Math.max(0, Expiry.getDaysTillExpiry(BaseSpreadChart.getCalendar(), expiry.cal()));
    }

    /**
     * Takes the spreads drawn, each with its series, into the domain: their strikes and ranges, the
     * content's volatility and days to expiry, and the price of the underlying, whose quotes are
     * followed from now on while the chart is shown.
     */
    protected void updateDomain(SpreadAnalyzerContentMulti content, Map<SpreadAnalyzerResponse, XYSeries> drawn, MarketDataContract underlying) {
        Set<MarketDataContract> underlyings = new HashSet<MarketDataContract>();
        for (Map.Entry<SpreadAnalyzerResponse, XYSeries> entry : drawn.entrySet()) {
            SpreadAnalyzerResponse response = entry.getKey();
            if (response.getUnderlying() == null) {
                continue;
            }
            PriceScanIf scan = response.getPriceScan();
            Double midPrice = scan == null || scan.size() == 0 ? Double.valueOf(Double.NaN) : Double.valueOf(scan.getMidX());
            SeriesRange range = new SeriesRange(response, midPrice);
            range.updateRange(entry.getValue());
            underlyings.add(response.getUnderlying());
            m_strikeTracker.putValue(range);
        }
        m_strikeTracker.retainUnderlyings(underlyings);

        MarketDataContract ultimate = MarketDataContract.isEmpty(underlying) ? null : underlying;
        m_flags.update(content, m_strikeTracker, ultimate);
        SpreadSubscriptions subscriptions = m_subscriptions;
        if (ultimate != null && subscriptions != null && isActive(this)) {
            subscriptions.subscribe(ultimate);
            subscriptions.notifyLastValue(ultimate);
        }
        m_flags.refreshDomainRange();
        m_flags.updateDomain(true);
    }

    /** Stops following the underlying's quotes. */
    protected void releaseSubscriptions() {
        SpreadSubscriptions subscriptions = m_subscriptions;
        if (subscriptions != null) {
            subscriptions.destroy();
        }
        m_flags.reset();
    }

    /**
     * Underlying prices within three deviations of the price at the expiry, and at least one step
     * of the price, to each side of it; null without a valid volatility and price.
     */
    private Range volatilityRange(double volatility, double step, int days, double price) {
        if (!ErrorLog.isValid(volatility) || !ErrorLog.isValid(price) || volatility <= 0 || price <= 0) {
            return null;
        }
        double deviation = price * volatility * Math.sqrt(Math.max(days, 1) / DAYS_PER_YEAR);
        double halfWidth = Math.max(RANGE_DEVIATIONS * deviation, price * step);
        return new Range(Math.max(0, price - halfWidth), price + halfWidth);
    }

    static Range calculateVolatilityRange(ChartHolder holder, double volatility, double step, int days, double price) {
        return holder.volatilityRange(volatility, step, days, price);
    }

    /** Whether the chart is shown, and so follows quotes. */
    static boolean isActive(ChartHolder holder) {
        return holder.isShowing();
    }

    static StrikeRangeTracker getStrikeTracker(ChartHolder holder) {
        return holder.m_strikeTracker;
    }

    static SpreadSubscriptions getSubscriptions(ChartHolder holder) {
        return holder.m_subscriptions;
    }

    static void setSubscriptions(ChartHolder holder, SpreadSubscriptions subscriptions) {
        holder.m_subscriptions = subscriptions;
    }

    static SeriesScaler<com.ib.jolt.math.NormalDistribution> getDistribution(ChartHolder holder) {
        return holder.m_distribution;
    }

    static void setDistribution(ChartHolder holder, SeriesScaler<com.ib.jolt.math.NormalDistribution> distribution) {
        holder.m_distribution = distribution;
    }

    static YIntervalSeriesCollection getDistributionDataset(ChartHolder holder) {
        return holder.m_distributionDataset;
    }

    /** Appends the descriptions of the contracts, as " contracts=[a, b]". */
    static void appendContracts(StringBuilder text, Set<MarketDataContract> contracts) {
        text.append(" contracts=[");
        for (Iterator<MarketDataContract> it = contracts.iterator(); it.hasNext();) {
            text.append(it.next().description());
            if (it.hasNext()) {
                text.append(", ");
            }
        }
        text.append(']');
    }
}
