package com.ib.chart.spreadanalyzer.gui;

import com.ib.chart.charting.ChartSettings;
import com.ib.chart.charting.axis.AxisLabelOptions;

import elradex.RiskNavServices;

import feature.spreadanalyzer.SpreadAnalyzerContent;

import java.awt.Color;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.GregorianCalendar;
import java.util.Iterator;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.ConcurrentHashMap;

import javax.swing.JPanel;

import jclient.AppContext;
import jclient.Contract2;

import cybezo.settings.ChartColorMgr;
import cybezo.settings.ShowTradesAsShapes;

import org.jfree.chart.ChartPanel;
import org.jfree.chart.JFreeChart;
import org.jfree.chart.axis.TickUnit;
import org.jfree.chart.axis.ValueAxis;
import org.jfree.chart.plot.Plot;
import org.jfree.chart.plot.PlotRenderingInfo;
import org.jfree.chart.plot.XYPlot;
import org.jfree.data.general.Dataset;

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

    private final Set<Contract2> m_contractTracker = Collections.newSetFromMap(new ConcurrentHashMap<Contract2, Boolean>());
    private volatile boolean m_closed;
    private P m_plot;
    /** The panel that draws the chart; set once the chart is built. */
    protected ChartPanel chartPanel;
    private XYPlot m_cursorPlot;
    private ChartSettings m_chartSettings;

    /** The content that the chart shows. */
    protected abstract TContent getContent();

    /** The client under which the chart's analyses are asked for. */
    public RiskNavServices.IaClientId chartKind() {
        return RiskNavServices.IaClientId.OptStrategy;
    }

    /** The contracts whose data the chart has asked for. */
    public Set<Contract2> getContractTracker() {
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
                setCursorPlot(findSubplotAt(chartPanel.translateScreenToJava2D(e.getPoint())));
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
    public Contract2 getContract() {
        TContent content = getContent();
        Iterator<Contract2> contracts = content == null ? null : content.getContracts().keySet().iterator();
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
}
