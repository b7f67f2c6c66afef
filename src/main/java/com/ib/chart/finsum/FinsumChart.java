package com.ib.chart.finsum;

import feature.company.fundamentals.logic.SourceChangedEvent;
import feature.wizard.Refreshable;

import java.awt.geom.Rectangle2D;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import jutils.ErrorLog;

import org.jfree.chart.ChartPanel;
import org.jfree.chart.JFreeChart;
import org.jfree.chart.plot.XYPlot;

/**
 * A time chart with the financial summaries of its dates: a marker at each summary's date, and
 * the summary of the time under the mouse in an info window. The markers follow the plot's data
 * area each time the plot changes.
 */
public class FinsumChart
{
  private final ChartPanel chartPanel;
  private final XYPlot plot;
  private final FinsumView view;
  private final List<FinsumItem> items;
  private final Refreshable refresher = new Refreshable()
  {
    @Override public void refresh()
    {
      ErrorLog.invokeLater(new FinsumUpdateTask(FinsumChart.this));
    }
  };
  private Rectangle2D dataArea;
  private Rectangle2D chartArea;
  private SourceChangedEvent source;

  public FinsumChart(JFreeChart chart, List<FinsumItem> summaries)
  {
    chartPanel = new ChartPanel(chart);
    plot = chart.getXYPlot();
    items = new ArrayList<FinsumItem>(summaries);
    Collections.sort(items, new Comparator<FinsumItem>()
    {
      @Override public int compare(FinsumItem a, FinsumItem b)
      {
        return Long.compare(a.getDate(), b.getDate());
      }
    });
    view = new FinsumView(chartPanel, new FinsumOverlay(chartPanel, plot));
    FinsumHost host = new FinsumHost(this, new FinsumPopupController(chartPanel));
    chartPanel.addMouseMotionListener(new FinsumMouseMotionHandler(host, this));
    plot.addChangeListener(new FinsumPlotChangeListener(this));
  }

  /** The component that shows the chart with its markers. */
  public FinsumView getView()
  {
    return view;
  }

  static ChartPanel chartPanelOf(FinsumChart chart)
  {
    return chart.chartPanel;
  }

  static XYPlot plotOf(FinsumChart chart)
  {
    return chart.plot;
  }

  static FinsumView viewOf(FinsumChart chart)
  {
    return chart.view;
  }

  /** The summaries by date, the earliest first. */
  static List<FinsumItem> itemsOf(FinsumChart chart)
  {
    return chart.items;
  }

  static Refreshable refresherOf(FinsumChart chart)
  {
    return chart.refresher;
  }

  static Rectangle2D dataAreaOf(FinsumChart chart)
  {
    return chart.dataArea;
  }

  static void setDataArea(FinsumChart chart, Rectangle2D area)
  {
    chart.dataArea = area == null ? null : (Rectangle2D) area.clone();
  }

  static Rectangle2D chartAreaOf(FinsumChart chart)
  {
    return chart.chartArea;
  }

  static void setChartArea(FinsumChart chart, Rectangle2D area)
  {
    chart.chartArea = area == null ? null : (Rectangle2D) area.clone();
  }

  /** A new source is shown: the summaries of the old one no longer apply. */
  static void setSource(FinsumChart chart, SourceChangedEvent source)
  {
    if (chart.source != source) {
      chart.source = source;
      chart.items.clear();
      chart.refresher.refresh();
    }
  }
}
