package com.ib.chart.probabilitylab.gui;

import feature.probabilitylab.calc.OptionPdf;
import feature.probabilitylab.calc.Strike;
import feature.probabilitylab.model.ModelChangeEvent;
import feature.probabilitylab.model.PdfSessionState;
import feature.probabilitylab.model.Strategy;

import java.awt.BorderLayout;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JPanel;

import veldaren.wintab.ModelEvent;
import veldaren.wintab.WintabCallback;

import jutils.thread.BoundedQueue;

import org.jfree.chart.ChartPanel;
import org.jfree.chart.JFreeChart;
import org.jfree.chart.axis.NumberAxis;
import org.jfree.chart.plot.XYPlot;
import org.jfree.data.xy.XYDataItem;
import org.jfree.data.xy.XYSeries;
import org.jfree.data.xy.XYSeriesCollection;

/**
 * The chart of the probability distributions of a probability lab session: one curve per
 * distribution over the strikes, rendered in steps through a queue of chart tasks.
 */
public class ProbabilityChartPanel extends JPanel implements AnimatedChart {
  private static final long serialVersionUID = 1L;

  /** Guard flag of the chart's update paths; stays false. */
  static boolean controlFlag;

  private static final int QUEUE_CAPACITY = 64;

  public static final String PDF_KEY = "PDF";

  private final PdfSessionState model;
  private final List<Double> strikes = new ArrayList<Double>();
  private final XYSeriesCollection dataset = new XYSeriesCollection();
  private final XYPlot plot = new XYPlot(dataset, priceAxis(), new NumberAxis(), new LineRenderer());
  private final JFreeChart chart = new JFreeChart(null, JFreeChart.DEFAULT_TITLE_FONT, plot, false);
  private final RenderQueue renderQueue = new RenderQueue(this);

  /** A chart that follows the strategy of the model; another underlying clears it. */
  public ProbabilityChartPanel(PdfSessionState model) {
    super(new BorderLayout());
    this.model = model;
    ((NumberAxis) plot.getRangeAxis()).setNumberFormatOverride(new ChartPdfNumberFormat(this));
    add(new ChartPanel(chart), BorderLayout.CENTER);
    model.addListener(new WintabCallback() {
      @Override
      public void onEvent(ModelEvent event) {
        ModelChangeEvent.Type type = event instanceof ModelChangeEvent ? ((ModelChangeEvent) event).getType() : null;
        if (type == ModelChangeEvent.Type.IncrementStrategyData || type == ModelChangeEvent.Type.Contract) {
          showStrategy();
        }
      }
    });
  }

  /** The axis of the strikes, which spans the strikes of the curves only. */
  private static NumberAxis priceAxis() {
    NumberAxis axis = new NumberAxis();
    axis.setAutoRangeIncludesZero(false);
    return axis;
  }

  /** Draws the density of the model's strategy at the strikes of its first leg's density. */
  void showStrategy() {
    Strategy strategy = model.getStrategy();
    dataset.removeAllSeries();
    strikes.clear();
    OptionPdf pdf = strategy == null || strategy.getLegs().length == 0 ? null : strategy.getLegs()[0].getOptionPdf();
    if (pdf != null && strategy.getDistribution() != null) {
      XYSeries pdfSeries = new XYSeries(PDF_KEY);
      PdfSeriesUpdater updater = new PdfSeriesUpdater(this, strategy.getDistribution(), pdfSeries, new XYSeries(PDF_KEY), null, null);
      StrikeCollector collector = new StrikeCollector(this);
      for (double price : pdf.getStrikes()) {
        Strike strike = new Strike(price);
        collector.visit(strike);
        updater.visit(strike);
      }
      dataset.addSeries(pdfSeries);
    }
    refresh(this);
  }

  @Override
  public void onAnimationStep() {
    repaint();
  }

  /**
   * A point of a curve at a strike; it also keeps the values that its tooltip shows beside it.
   */
  private static final class StrikePoint extends XYDataItem {
    private static final long serialVersionUID = 1L;
    final double base;
    final double cumulative;

    StrikePoint(double strike, double value, double base, double cumulative) {
      super(strike, value);
      this.base = base;
      this.cumulative = cumulative;
    }
  }

  /**
   * The tasks that render the chart: each is handed to the chart's update task and put back until
   * it is done; every step draws the chart again.
   */
  static final class RenderQueue {
    final ProbabilityChartPanel panel;
    final BoundedQueue<ChartTask> queue;

    RenderQueue(ProbabilityChartPanel panel) {
      this.panel = panel;
      this.queue = new BoundedQueue<ChartTask>(QUEUE_CAPACITY, new ChartUpdateTask(panel));
    }

    void enqueue(ChartTask task) {
      queue.enqueue(task);
    }

    /** Draws the chart with the data added so far. */
    void update() {
      panel.chart.fireChartChanged();
    }
  }

  /** Adds the point of the curve at the strike, with the values that its tooltip shows. */
  static void addPoint(XYSeries series, Strike strike, double value, double base, double cumulative) {
    series.add(new StrikePoint(strike.getPrice(), value, base, cumulative));
  }

  /** Draws the curves of the panel with the renderer. */
  static void applyRenderer(ProbabilityChartPanel panel, LineRenderer renderer) {
    panel.plot.setRenderer(renderer);
  }

  static PdfSessionState getModel(ProbabilityChartPanel panel) {
    return panel.model;
  }

  static RenderQueue getRenderQueue(ProbabilityChartPanel panel) {
    return panel.renderQueue;
  }

  static void refresh(ProbabilityChartPanel panel) {
    panel.renderQueue.update();
    panel.repaint();
  }

  /** A chart that is no longer in a window counts as closed. */
  static boolean isClosed(ProbabilityChartPanel panel) {
    return !panel.isDisplayable();
  }

  /** The strike prices of the curves, in the order they were visited. */
  static List<Double> getStrikes(ProbabilityChartPanel panel) {
    return panel.strikes;
  }
}
