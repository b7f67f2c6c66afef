package com.ib.chart.spreadanalyzer.gui;

import com.ib.chart.charting.ChartSettings;
import com.ib.chart.charting.axis.AxisLabelOptions;
import com.ib.chart.spreadanalyzer.SpreadUtils;
import com.ib.chart.spreadanalyzer.business.ExpiryRef;
import com.ib.chart.spreadanalyzer.business.SpreadPricing;
import com.ib.chart.spreadanalyzer.business.SpreadSelection;
import com.ib.jolt.ref.time.Expiry;

import elradex.RiskNavServices;

import feature.derivatives.InstrumentKey;
import feature.font.FontType;
import feature.probabilitylab.model.PositionsViews;
import feature.probabilitylab.positions.PositionsView;
import feature.spreadanalyzer.SpreadAnalyzerContent;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Comparator;
import java.util.GregorianCalendar;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.logging.Level;

import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;

import jalrotor.models.ModelListener;

import jclient.AppContext;
import jclient.MarketDataContract;
import jclient.record.KeepAlivePreference;

import jutils.ChartLogWriter;
import jutils.ErrorLog;
import jutils.LogUtil;

import cybezo.settings.ChartColorMgr;
import cybezo.settings.ShowTradesAsShapes;

import org.jfree.chart.ChartPanel;
import org.jfree.chart.JFreeChart;
import org.jfree.chart.axis.TickUnit;
import org.jfree.chart.axis.ValueAxis;
import org.jfree.chart.plot.CombinedDomainXYPlot;
import org.jfree.chart.plot.Plot;
import org.jfree.chart.plot.PlotRenderingInfo;
import org.jfree.chart.plot.PlotOrientation;
import org.jfree.chart.plot.XYPlot;
import org.jfree.chart.title.LegendTitle;
import org.jfree.data.Range;
import org.jfree.data.general.Dataset;
import org.jfree.data.xy.XYSeries;
import org.jfree.data.xy.XYSeriesCollection;

import calvarel.ia.TheoreticalPriceSet;

import psagg.AggregatedPricescanResponseIf.AggregatedPriceScanIf;

/**
 * The base of the charts of the spread analyzer: a panel that shows a plot of type P over datasets
 * of type D for the content that the chart analyses, and tracks the contracts whose data it waits
 * for.
 *
 * @param <P> the plot of the chart
 * @param <D> the datasets of the plot
 * @param <TContent> the content that the chart shows
 */
public abstract class BaseSpreadChart<P extends Plot, D extends Dataset, TContent extends SpreadAnalyzerContent> extends JPanel {
    private static final long serialVersionUID = 1L;

    /** The plots under the mouse pointer, one at most for each chart. */
    private static final Set<XYPlot> s_cursorPlots = Collections.synchronizedSet(Collections.newSetFromMap(new WeakHashMap<XYPlot, Boolean>()));

    private final Set<MarketDataContract> m_contractTracker = Collections.newSetFromMap(new ConcurrentHashMap<MarketDataContract, Boolean>());
    private volatile boolean m_closed;
    private P m_plot;
    /** The panel that draws the chart; set once the chart is built. */
    protected ChartPanel chartPanel;
    private XYPlot m_cursorPlot;
    private ChartSettings m_chartSettings;
    private final SpreadAnalyzerWindow m_window;
    private volatile TContent m_currentContent;
    private Map<Integer, D> m_datasets = Collections.emptyMap();
    private volatile Set<SpreadSelection> m_selections = Collections.emptySet();
    private final DomainState m_domainState = new DomainState();
    private LegendTitle m_legend;
    private JLabel m_header;

    /** Lays the chart's controls out again after its plot changed, so they follow the plot. */
    final Runnable plotRefresh = new Runnable() {
        @Override
        public void run() {
            Container container = getChartContainer();
            container.revalidate();
            container.repaint();
        }
    };

    /** The domain range that the chart shows, null while it follows the data. */
    protected static final class DomainState {
        private volatile Range m_range;

        public Range range() {
            return m_range;
        }
    }

    /** Makes the chart for the content, in the window that shows it; subclasses build it with initChart. */
    protected BaseSpreadChart(TContent content, SpreadAnalyzerWindow window) {
        m_currentContent = content;
        m_window = window;
    }

    /** The content that the chart shows. */
    protected abstract TContent getContent();

    /** The client under which the chart's analyses are asked for. */
    public RiskNavServices.IaClientId chartKind() {
        return RiskNavServices.IaClientId.OptStrategy;
    }

    /** The contracts whose data the chart has asked for. */
    public Set<MarketDataContract> getContractTracker() {
        return m_contractTracker;
    }

    /** The plot of the chart, null before it is built. */
    public P getPlot() {
        return m_plot;
    }

    protected void setPlot(P plot) {
        m_plot = plot;
    }

    /** The domain axis of the chart's plot when it is a plot axis, else null. */
    static PlotAxis getDomainAxis(BaseSpreadChart<?, ?, ?> chart) {
        Plot plot = chart.getPlot();
        ValueAxis axis = plot instanceof XYPlot ? ((XYPlot) plot).getDomainAxis() : null;
        return axis instanceof PlotAxis ? (PlotAxis) axis : null;
    }

    /** Whether the mouse pointer is over the data area of the plot. */
    static boolean hasCursor(XYPlot plot) {
        return s_cursorPlots.contains(plot);
    }

    /**
     * The component that draws the chart; it follows which plot is under the mouse pointer and
     * redraws the chart when that changes.
     */
    protected ChartPanel createChartComponent(JFreeChart chart) {
        chartPanel = new ChartPanel(chart);
        chartPanel.addMouseMotionListener(new MouseAdapter() {
            @Override
            public void mouseMoved(MouseEvent e) {
                Point2D point = chartPanel.translateScreenToJava2D(e.getPoint());
                XYPlot plot = findSubplotAt(point);
                setCursorPlot(plot);
                Rectangle2D area = plot == null ? null : dataAreaOf(plot);
                if (area != null) {
                    double x = plot.getDomainAxis().java2DToValue(point.getX(), area, plot.getDomainAxisEdge());
                    double y = plot.getRangeAxis().java2DToValue(point.getY(), area, plot.getRangeAxisEdge());
                    updateCrosshair(point, x, y, area, plot);
                }
            }
        });
        chartPanel.addMouseListener(new MouseAdapter() {
            @Override
            public void mouseExited(MouseEvent e) {
                setCursorPlot(null);
            }
        });
        return chartPanel;
    }

    /** What the chart's plot was last drawn with, null before the chart is drawn. */
    protected PlotRenderingInfo getPlotInfo() {
        return chartPanel == null ? null : chartPanel.getChartRenderingInfo().getPlotInfo();
    }

    /** The plot whose data area holds the point, in Java2D space; null when there is none. */
    protected XYPlot findSubplotAt(Point2D point) {
        PlotRenderingInfo info = getPlotInfo();
        Rectangle2D area = info == null ? null : info.getDataArea();
        return m_plot instanceof XYPlot && area != null && area.contains(point) ? (XYPlot) m_plot : null;
    }

    private void setCursorPlot(XYPlot plot) {
        if (plot == m_cursorPlot) {
            return;
        }
        if (m_cursorPlot != null) {
            s_cursorPlots.remove(m_cursorPlot);
        }
        m_cursorPlot = plot;
        if (plot != null) {
            s_cursorPlots.add(plot);
        }
        if (chartPanel != null && chartPanel.getChart() != null) {
            chartPanel.getChart().fireChartChanged();
        }
    }

    /** The contract whose prices the chart shows: the first of its content, null without one. */
    public MarketDataContract getContract() {
        TContent content = getContent();
        Iterator<MarketDataContract> contracts = content == null ? null : content.getContracts().keySet().iterator();
        return contracts != null && contracts.hasNext() ? contracts.next() : null;
    }

    /** The settings that the chart draws with: the session's chart colours. */
    public ChartSettings getChartSettings() {
        if (m_chartSettings == null) {
            ChartColorMgr colors = AppContext.isActive() ? AppContext.get().session().settings().chartSettings().colorMgr() : null;
            m_chartSettings = new ChartSettings(colors == null ? new ChartColorMgr() : colors, ShowTradesAsShapes.ARROWS);
        }
        return m_chartSettings;
    }

    /** The crosshair value labels: white text on the crosshair colour. */
    public AxisLabelOptions getCrosshairStyle() {
        return new AxisLabelOptions(getChartSettings().getChartColorMgr().getCrosshairColor().getScreenColor(), Color.WHITE);
    }

    /** Whether the chart was removed from its window; removed for good, it takes no more data. */
    public boolean isClosed() {
        return m_closed;
    }

    @Override
    public void removeNotify() {
        super.removeNotify();
        m_closed = true;
    }

    /** The text of an axis tick: the value in the size of the tick unit. */
    public String formatTick(TickUnit unit, double value) {
        return unit.valueToString(value);
    }

    /** Today, in the time zone that the charts show expiries in. */
    public static GregorianCalendar getCalendar() {
        return new GregorianCalendar();
    }

    /**
     * The format of an expiry date in the time zone of the calendar: month and year when compact,
     * else day, month and year.
     */
    public static DateFormat getDateFormat(GregorianCalendar calendar, boolean compact) {
        DateFormat format = new SimpleDateFormat(compact ? "MMM''yy" : "MMMdd''yy");
        format.setTimeZone(calendar.getTimeZone());
        return format;
    }

    /** The data area that the plot was last drawn in; null before it was drawn. */
    private Rectangle2D dataAreaOf(XYPlot plot) {
        PlotRenderingInfo info = getPlotInfo();
        if (info == null) {
            return null;
        }
        if (plot == m_plot) {
            return info.getDataArea();
        }
        int index = m_plot instanceof CombinedDomainXYPlot
                ? ((CombinedDomainXYPlot) m_plot).getSubplots().indexOf(plot) : -1;
        if (index >= 0 && index < info.getSubplotCount()) {
            return info.getSubplotInfo(index).getDataArea();
        }
        return null;
    }

    /** The window that shows the chart. */
    public SpreadAnalyzerWindow getWindow() {
        return m_window;
    }

    /** Builds the chart: its datasets, its plot over them and the chart that draws the plot. */
    protected void initChart() {
        m_datasets = buildSeriesMap();
        setPlot(createPlot(m_datasets));
        createChart();
    }

    /** The datasets of the chart by index. */
    protected abstract Map<Integer, D> buildSeriesMap();

    /** The plot over the datasets. */
    protected abstract P createPlot(Map<Integer, D> datasets);

    /** The chart that draws the plot, without a legend of its own. */
    protected JFreeChart createChart() {
        JFreeChart chart = new JFreeChart(null, getStyle().font(), getPlot(), false);
        chart.setBackgroundPaint(getChartSettings().getChartColorMgr().getBackground().getScreenColor());
        return chart;
    }

    /** The dataset at the index; null when there is none. */
    protected D getDataset(int index) {
        return m_datasets.get(Integer.valueOf(index));
    }

    /** The content shown, null before the first. */
    protected TContent currentContent() {
        return m_currentContent;
    }

    TContent getCurrentContent() {
        return m_currentContent;
    }

    /**
     * Shows the new content: each selection is brought up to it, and the chart then learns which
     * selections it has and whether all must be loaded again.
     */
    public void updateContent(TContent newContent) {
        m_currentContent = newContent;
        AtomicBoolean allLoaded = new AtomicBoolean();
        Map<InstrumentKey, SpreadSelection> lastSelections = new LinkedHashMap<InstrumentKey, SpreadSelection>();
        for (SpreadSelection selection : m_selections) {
            SpreadSelection updated = updateSelection(selection, newContent, allLoaded);
            if (updated != null) {
                lastSelections.put(updated.key(), updated);
            }
        }
        onSelectionsChanged(newContent, lastSelections, allLoaded);
    }

    /** The selection brought up to the new content; allLoaded is set when all must load again. */
    protected SpreadSelection updateSelection(SpreadSelection selection, TContent newContent, AtomicBoolean allLoaded) {
        return selection;
    }

    /** Takes the selections that the content now has; a reload is asked for through allLoaded. */
    public abstract void onSelectionsChanged(TContent newContent, Map<InstrumentKey, SpreadSelection> lastSelections, AtomicBoolean allLoaded);

    /** Binds the selections again to the new content. */
    public void rebuildSelections(TContent newContent, Set<SpreadSelection> oldSelections) {
        m_currentContent = newContent;
        setSelections(oldSelections);
        refreshLater();
    }

    /** Binds the chart to the content and the selections of the map, each with its pricing. */
    protected void bindSelections(TContent newContent, Map<SpreadSelection, SpreadPricing> map) {
        m_currentContent = newContent;
        setSelections(map.keySet());
        for (Object plot : subplotsOf(getPlot())) {
            if (plot instanceof XYPlot) {
                prepareSubplot((XYPlot) plot);
            }
        }
    }

    private static Iterable<?> subplotsOf(Plot plot) {
        if (plot instanceof CombinedDomainXYPlot) {
            return ((CombinedDomainXYPlot) plot).getSubplots();
        }
        return plot == null ? Collections.emptyList() : Collections.singletonList(plot);
    }

    /** Readies a subplot for new selections: no crosshair, and the target price marked anew. */
    protected void prepareSubplot(XYPlot plot) {
        plot.setDomainCrosshairValue(Double.NEGATIVE_INFINITY);
        plot.setRangeCrosshairValue(Double.NEGATIVE_INFINITY);
        if (plot instanceof DualExpirySubplot) {
            ((DualExpirySubplot) plot).markTarget(getBidAskPrice(currentContent()));
        }
    }

    protected void setSelections(Set<SpreadSelection> selections) {
        m_selections = Collections.unmodifiableSet(new LinkedHashSet<SpreadSelection>(selections));
    }

    /** The selection of the instrument; null when the chart has none. */
    protected SpreadSelection findSelectionByKey(InstrumentKey instrument) {
        for (SpreadSelection selection : m_selections) {
            if (selection.key().equals(instrument)) {
                return selection;
            }
        }
        return null;
    }

    /** Takes the data of the content for the selection: the contract is followed from now on. */
    protected void update(SpreadSelection selection, MarketDataContract data) {
        if (data != null) {
            getContractTracker().add(data);
        }
    }

    /** Redraws the chart later, on the event thread. */
    public abstract void refreshLater();

    /** Redraws every plot of the chart. */
    public abstract void refreshAllSubplots();

    /** Fits the range axes to the data inside the domain shown. */
    protected abstract void rescaleRanges();

    /** Follows a new domain range. */
    protected abstract void onDomainChanged(Range range);

    /** Sets the domain range shown and lets the chart follow it. */
    public void setDomainRange(Range range) {
        m_domainState.m_range = range;
        onDomainChanged(range);
    }

    protected DomainState domainState() {
        return m_domainState;
    }

    /** The expiry of the content; null without content. */
    protected Expiry getExpiry(TContent content) {
        return content == null ? null : content.getExpiry();
    }

    /** The expiry that the analysis was asked for. */
    public Expiry getExpiry(ExpiryRef request) {
        return request == null ? null : request.getExpiry();
    }

    /** The positions table that the chart lists its positions in. */
    public PositionsView getDefaultPositions() {
        return PositionsViews.DEFAULT;
    }

    /** The panel of the chart's controls; the chart itself when it has none. */
    public Container getChartContainer() {
        return this;
    }

    /** Updates the crosshairs of the plot: x on the domain, y on the range; an infinite value hides it. */
    protected void updateCrosshair(Point2D point, double x, double y, Rectangle2D dataArea, XYPlot plot) {
        plot.setDomainCrosshairValue(x);
        plot.setRangeCrosshairValue(y);
    }

    /** The font of the content's charts. */
    public FontType getStyle() {
        TContent content = m_currentContent;
        return content == null || content.getFontType() == null ? FontType.MOSAIC : content.getFontType();
    }

    /** Sets the font on the chart, its legend and its controls. */
    public void applyFont(Font f) {
        setFont(f);
        if (m_legend != null) {
            m_legend.setItemFont(f);
        }
        if (m_header != null) {
            m_header.setFont(f);
        }
    }

    protected void registerLegend(LegendTitle legend) {
        m_legend = legend;
        legend.setItemPaint(textColor());
        legend.setBackgroundPaint(null);
    }

    /** The settings that the plots take their look from. */
    protected ChartSettings getPreferences() {
        return getChartSettings();
    }

    /**
     * Gives a subplot the chart's crosshairs, which follow the mouse rather than clicks; one at an
     * infinite value is not drawn.
     */
    protected void configureSubplot(XYPlot plot) {
        plot.setDomainCrosshairVisible(true);
        plot.setRangeCrosshairVisible(true);
        plot.setDomainCrosshairLockedOnData(false);
        plot.setRangeCrosshairLockedOnData(false);
        plot.setDomainCrosshairPaint(getChartSettings().getChartColorMgr().getCrosshairColor().getScreenColor());
        plot.setRangeCrosshairPaint(getChartSettings().getChartColorMgr().getCrosshairColor().getScreenColor());
    }

    /**
     * Paints the plot in the colours: the background, and the axes' text and faint grid lines in
     * the colour that stands out from it.
     */
    protected void applyStyle(XYPlot plot, ChartColorMgr colors) {
        Color background = colors.getBackground().getScreenColor();
        Color text = textColor();
        Color grid = new Color(text.getRed(), text.getGreen(), text.getBlue(), 60);
        plot.setBackgroundPaint(background);
        plot.setDomainGridlinePaint(grid);
        plot.setRangeGridlinePaint(grid);
        for (ValueAxis axis : new ValueAxis[] { plot.getDomainAxis(), plot.getRangeAxis() }) {
            if (axis != null) {
                axis.setTickLabelPaint(text);
                axis.setLabelPaint(text);
            }
        }
    }

    /** The colour of the chart's text: white on a dark background, black on a light one. */
    protected Color textColor() {
        Color background = getChartSettings().getChartColorMgr().getBackground().getScreenColor();
        double brightness = 0.299 * background.getRed() + 0.587 * background.getGreen() + 0.114 * background.getBlue();
        return brightness < 128 ? Color.WHITE : Color.BLACK;
    }

    /** The price of the chart's contract between bid and ask; NaN when either is missing. */
    protected double getBidAskPrice(TContent content) {
        MarketDataContract contract = content == null ? null : getContract();
        if (contract == null) {
            return Double.NaN;
        }
        double bid = SpreadUtils.getBidPrice(contract, KeepAlivePreference.AS_IS);
        double ask = SpreadUtils.getAskPrice(contract, KeepAlivePreference.AS_IS);
        return (bid + ask) / 2;
    }

    /** The price that the scan's domain refers to: the given one when valid, else the scan's middle. */
    protected double referencePrice(double price, AggregatedPriceScanIf scan) {
        if (ErrorLog.isValid(price) && price > 0) {
            return price;
        }
        return scan == null || scan.getValueScan() == null || scan.getValueScan().size() == 0 ? price : scan.getValueScan().getMidX();
    }

    /**
     * The domain value of a scan point: a change as a fraction of the price, or an underlying
     * price scanned at the reference price and moved with the price.
     */
    protected double toDomainValue(double price, TheoreticalPriceSet.UnderDomainType type, double x, double referencePrice) {
        if (type == TheoreticalPriceSet.UnderDomainType.PercentageChange) {
            return price * (1 + x);
        }
        return ErrorLog.isValid(referencePrice) && referencePrice > 0 && ErrorLog.isValid(price) ? x * price / referencePrice : x;
    }

    double computeDomainValue(double price, TheoreticalPriceSet.UnderDomainType type, double x, double referencePrice) {
        return toDomainValue(price, type, x, referencePrice);
    }

    /** Fits the axis to the area's values; without an area the axis follows the data. */
    protected void fitRangeAxis(ChartLogWriter.DebugArea debugArea, ValueAxis axis, Rectangle2D.Double area, PlotOrientation orientation) {
        if (area == null) {
            axis.setAutoRange(true);
            return;
        }
        double lower = orientation == PlotOrientation.VERTICAL ? area.getMinY() : area.getMinX();
        double upper = orientation == PlotOrientation.VERTICAL ? area.getMaxY() : area.getMaxX();
        if (upper <= lower) {
            double pad = Math.max(Math.abs(lower) * 0.05, 1);
            lower -= pad;
            upper += pad;
        }
        LogUtil.log(debugArea, Level.FINEST, this, "range axis fitted: ", lower, " - ", upper);
        axis.setRange(lower, upper);
    }

    /**
     * Puts the series into the collection on the event thread, at once when called there, so that
     * the ranges fitted next see it; it replaces what the collection held when asked.
     */
    protected void putSeries(boolean clearFirst, XYSeriesCollection collection, XYSeries series) {
        ErrorLog.runOnUiThread(new SeriesUpdater(this, clearFirst, collection, series));
    }

    /** Redraws the series of the collection. */
    protected void refreshDataset(XYSeriesCollection collection) {
        for (int i = 0; i < collection.getSeriesCount(); i++) {
            collection.getSeries(i).fireSeriesChanged();
        }
    }

    /** A box of the measures, showing the selected one; choosing one tells the listener. */
    protected JComboBox createDataTypeComboBox(SpreadAnalyzerContent.DataType selected, final ModelListener<SpreadAnalyzerContent.DataType> listener) {
        final StateAwareComboBox box = new StateAwareComboBox();
        for (SpreadAnalyzerContent.DataType type : SpreadAnalyzerContent.DataType.values()) {
            box.addItem(type);
        }
        box.setSelectedItem(selected);
        box.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                Object item = box.getSelectedItem();
                if (item instanceof SpreadAnalyzerContent.DataType && listener != null) {
                    listener.execute((SpreadAnalyzerContent.DataType) item);
                }
            }
        });
        return box;
    }

    /** Gives the box the chart's font and lets the chart show through it. */
    protected void styleComboBox(JComboBox box) {
        box.setFont(getStyle().font());
        box.setOpaque(false);
        box.setFocusable(false);
    }

    /** The title of the content, above the top plot. */
    protected JComponent getHeaderComponent() {
        if (m_header == null) {
            m_header = new JLabel();
            m_header.setFont(getStyle().font());
            m_header.setForeground(textColor());
        }
        TContent content = m_currentContent;
        m_header.setText(content == null ? "" : content.getTitle());
        return m_header;
    }

    protected Comparator<Expiry> getExpiryComparator() {
        return new ExpiryComparator();
    }

    /** The format of an expiry date: day, month and year. */
    public DateFormat getDateFormat(GregorianCalendar calendar) {
        return getDateFormat(calendar, false);
    }

    /**
     * Asks the user whether to go on with the contract's market data as it is: delayed or
     * frozen when notLive, else not yet there. The question waits for the event thread.
     */
    public void showPrompt(final DialogContext context, final boolean notLive, final MarketDataContract contract) {
        ErrorLog.invokeLater(new Runnable() {
            @Override
            public void run() {
                if (isClosed()) {
                    return;
                }
                String name = contract == null ? "" : contract.getDisplayName();
                String text = notLive ? "The market data of " + name + " is not live. Show the analysis with the data there is?"
                        : "There is no market data for " + name + " yet. Show the analysis without it?";
                Component parent = m_window == null ? BaseSpreadChart.this : m_window.getFrame();
                int answer = JOptionPane.showConfirmDialog(parent, text, name, JOptionPane.YES_NO_OPTION);
                if (answer == JOptionPane.YES_OPTION) {
                    context.proceed();
                }
            }
        });
    }
}
