package com.ib.chart.spreadanalyzer.gui;

import elradex.RiskNavServices;

import feature.spreadanalyzer.SpreadAnalyzerContent;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.GregorianCalendar;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import javax.swing.JPanel;

import jclient.Contract2;

import org.jfree.chart.axis.TickUnit;
import org.jfree.chart.plot.Plot;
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

    private final Set<Contract2> m_contractTracker = Collections.newSetFromMap(new ConcurrentHashMap<Contract2, Boolean>());
    private volatile boolean m_closed;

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
