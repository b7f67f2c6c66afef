package com.ib.chart.spreadanalyzer.gui;

import com.ib.chart.probabilitylab.gui.ProbabilityChartPanel;
import com.ib.chart.spreadanalyzer.business.ExpiryRef;
import com.ib.chart.spreadanalyzer.business.RequestControl;
import com.ib.chart.spreadanalyzer.business.ResponseCallback;
import com.ib.chart.spreadanalyzer.business.SpreadAnalyzerResponse;
import com.ib.chart.spreadanalyzer.business.SpreadAnalyzerService;

import feature.performance.GreeksType;
import feature.performance.RatioType;
import feature.probabilitylab.LinkedModel;
import feature.probabilitylab.calc.Distribution;
import feature.probabilitylab.calc.Strike;
import feature.probabilitylab.model.ModelChangeEvent;
import feature.probabilitylab.model.PdfSessionState;
import feature.probabilitylab.model.PositionSelection;
import feature.probabilitylab.model.Strategy;
import feature.probabilitylab.positions.PositionsHost;
import feature.spreadanalyzer.SpreadAnalyzerContentMulti;
import feature.spreadanalyzer.SpreadAnalyzerDualExpiryContent;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.event.HierarchyEvent;
import java.awt.event.HierarchyListener;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

import javax.swing.SwingUtilities;

import calvarel.ia.PriceScanIf;

import jalrotor.models.Callback;

import jclient.MarketDataContract;

import jutils.ErrorLog;

import org.jfree.chart.ChartFactory;
import org.jfree.chart.ChartPanel;
import org.jfree.chart.JFreeChart;
import org.jfree.chart.axis.NumberAxis;
import org.jfree.chart.plot.PlotOrientation;
import org.jfree.chart.plot.XYPlot;
import org.jfree.chart.renderer.xy.DeviationRenderer;
import org.jfree.chart.renderer.xy.XYLineAndShapeRenderer;
import org.jfree.data.xy.XYSeries;
import org.jfree.data.xy.XYSeriesCollection;

import psagg.PricescanControlIf;

import trader.common.tag.TimeTagLabels;

import veldaren.wintab.ModelEvent;
import veldaren.wintab.WintabCallback;

/**
 * A spread analyzer: loads the analysis of each contract of its content at the content's
 * expiry and draws the measure that the content plots over the underlying price, one line a
 * contract. In PDF mode the density of the linked lab's strategy is drawn beside it. The panel
 * reloads when it is shown again and when the lab has new strategy data; answers to a load that a
 * later load or destroy replaced are dropped. The domain drawn follows the strikes and the
 * underlying's price, and in PDF mode the normal distribution of the price is drawn too.
 */
public class SpreadAnalyzerPanel extends ChartHolder {

  private static final int POSITION = 1;

  private final ChartTablePresenter presenter;
  private final AtomicInteger generation = new AtomicInteger();
  private final List<PricescanControlIf> controls = Collections.synchronizedList(new ArrayList<PricescanControlIf>());
  private final XYSeriesCollection dataset = new XYSeriesCollection();
  private final XYSeriesCollection pdfDataset = new XYSeriesCollection();
  private final XYPlot plot;
  private final WintabCallback modelListener = new WintabCallback() {
    @Override
    public void handleEvent(ModelEvent event) {
      if (event instanceof ModelChangeEvent && ((ModelChangeEvent) event).getType() == ModelChangeEvent.Type.IncrementStrategyData) {
        SwingUtilities.invokeLater(SpreadAnalyzerPanel.this::reload);
      }
    }
  };
  private volatile LinkedModel linkedModel;
  private volatile boolean destroyed;
  private volatile SpreadAnalyzerController controller;
  private volatile MarketDataContract referenceContract;
  private final ChartReadyNotifier chartReadyNotifier = new ChartReadyNotifier();
  private PortfolioEventHandler portfolioHandler;

  public SpreadAnalyzerPanel(final SpreadAnalyzerContentMulti content, final ChartTablePresenter chartTablePresenter) {
    super(new BorderLayout());
    setCurrentContent(content);
    this.presenter = chartTablePresenter;
    chartTablePresenter.getService().register(this);

    JFreeChart chart = ChartFactory.createXYLineChart(null, TimeTagLabels.UNDERLYING.getText(), content.getDataType().label(), dataset,
        PlotOrientation.VERTICAL, true, true, false);
    plot = chart.getXYPlot();
    NumberAxis pdfAxis = new NumberAxis();
    pdfAxis.setVisible(false);
    plot.setRangeAxis(1, pdfAxis);
    plot.setDataset(1, pdfDataset);
    plot.mapDatasetToRangeAxis(1, 1);
    plot.setRenderer(1, new XYLineAndShapeRenderer(true, false));
    plot.setDataset(2, getDistributionDataset());
    plot.mapDatasetToRangeAxis(2, 1);
    // The normal distribution is drawn as the band up to its scaled density.
    DeviationRenderer distributionRenderer = new DeviationRenderer(false, false);
    distributionRenderer.setSeriesPaint(0, Color.GRAY);
    distributionRenderer.setSeriesFillPaint(0, Color.GRAY);
    distributionRenderer.setAlpha(0.3f);
    plot.setRenderer(2, distributionRenderer);
    chartPanel = new ChartPanel(chart);
    add(chartPanel, BorderLayout.CENTER);

    addHierarchyListener(new HierarchyListener() {
      @Override
      public void hierarchyChanged(HierarchyEvent e) {
        if ((e.getChangeFlags() & HierarchyEvent.SHOWING_CHANGED) != 0 && !destroyed) {
          onShowing(isShowing());
        }
      }
    });
  }

  /** Links the panel to a lab: its positions, reference contract and new strategy data. */
  public void setLinkedModel(final LinkedModel model) {
    LinkedModel old = linkedModel;
    if (old != null && old.getModel() != null) {
      old.getModel().removeListener(modelListener);
    }
    linkedModel = model;
    if (model != null && model.getModel() != null) {
      model.getModel().addListener(modelListener);
    }
  }

  /** The session state of the lab that the panel is linked to, null when there is none. */
  public static PdfSessionState getModel(final SpreadAnalyzerPanel panel) {
    LinkedModel model = panel.linkedModel;
    return model == null ? null : model.getModel();
  }

  /**
   * Requests the analysis of each contract of the content; once all are answered, onResponses gets
   * the answers by request. A contract whose analysis fails has no answer.
   */
  @Override
  public void load(final SpreadAnalyzerContentMulti newContent) {
    setCurrentContent(newContent);
    final int loadId = generation.incrementAndGet();
    cancelScans();
    final Set<MarketDataContract> contracts = newContent.getContracts().keySet();
    final Map<ExpiryRef, SpreadAnalyzerResponse> responses = Collections.synchronizedMap(new LinkedHashMap<ExpiryRef, SpreadAnalyzerResponse>());
    if (contracts.isEmpty()) {
      deliver(loadId, newContent, responses, false, null);
      return;
    }
    final AtomicInteger pending = new AtomicInteger(contracts.size());
    final AtomicReference<ExpiryRef> failed = new AtomicReference<ExpiryRef>();
    final AtomicBoolean anyFailed = new AtomicBoolean();
    final SpreadAnalyzerService service = presenter.getService();
    final PositionsHost positions = getPositions();
    final LinkedModel model = linkedModel;
    final MarketDataContract reference = model == null ? referenceContract : model.getReferenceContract();
    final ResponseCallback callback = new ResponseCallback() {
      @Override
      public void onResponse(ExpiryRef request, SpreadAnalyzerResponse response) {
        if (response != null) {
          responses.put(request, response);
        }
        answered();
      }

      @Override
      public void onError(ExpiryRef request, String message) {
        ErrorLog.warn("Analysis failed for %s: %s", new Object[] { request, message });
        failed.compareAndSet(null, request);
        anyFailed.set(true);
        answered();
      }

      private void answered() {
        if (pending.decrementAndGet() == 0) {
          deliver(loadId, newContent, responses, anyFailed.get(), failed.get());
        }
      }
    };
    final RequestControl control = new RequestControl() {
      @Override
      public void setControl(ExpiryRef request, PricescanControlIf scanControl) {
        if (scanControl != null) {
          controls.add(scanControl);
        }
      }
    };
    for (MarketDataContract contract : contracts) {
      service.requestExpiryRef(new Callback<ExpiryRef>() {
        @Override
        public void execute(ExpiryRef request) {
          if (request == null) {
            callback.onError(null, "no parameters for " + contract);
          } else if (loadId == generation.get()) {
            service.requestAnalysis(callback, control, positions, request);
          }
        }

        @Override
        public void onFailure(Throwable error) {
          callback.onError(null, String.valueOf(error));
        }
      }, positions, contract, reference, newContent.getExpiry(), POSITION, RatioType.Regular, GreeksType.Contract,
          newContent.getSettings().getRange(), newContent.getSettings());
    }
  }

  /** On the event thread, unless a later load or destroy replaced the load; a standalone panel tells of failures. */
  private void deliver(final int loadId, final SpreadAnalyzerContentMulti loaded, final Map<ExpiryRef, SpreadAnalyzerResponse> responses,
                       final boolean failed, final ExpiryRef failedRequest) {
    SwingUtilities.invokeLater(new Runnable() {
      @Override
      public void run() {
        if (loadId == generation.get() && !destroyed) {
          onResponses(loaded, new LinkedHashMap<ExpiryRef, SpreadAnalyzerResponse>(responses));
          if (failed && isStandalone()) {
            new ResponseLogger(SpreadAnalyzerPanel.this, null, failedRequest).run();
          }
        }
      }
    });
  }

  private PositionsHost getPositions() {
    LinkedModel model = linkedModel;
    return model != null ? model.getPositions() : PositionSelection.EMPTY;
  }

  /** Loads the content again. */
  protected void reload() {
    if (!destroyed) {
      load(getContent());
    }
  }

  /** Draws the measure that the content plots of each answer, and in PDF mode the lab's density. */
  protected void onResponses(final SpreadAnalyzerContentMulti loaded, final Map<ExpiryRef, SpreadAnalyzerResponse> responseMap) {
    dataset.removeAllSeries();
    pdfDataset.removeAllSeries();
    plot.getRangeAxis().setLabel(loaded.getDataType().label());
    double low = Double.NaN;
    double high = Double.NaN;
    Map<SpreadAnalyzerResponse, XYSeries> drawn = new HashMap<SpreadAnalyzerResponse, XYSeries>();
    MarketDataContract underlying = null;
    for (SpreadAnalyzerResponse response : responseMap.values()) {
      PriceScanIf scan = loaded.getDataType().scan(response.getScanResult());
      if (scan == null) {
        continue;
      }
      XYSeries series = new XYSeries(nameOf(response.getContract()), true, true);
      for (int i = 0; i < scan.size(); i++) {
        double x = scan.get(i).x;
        series.add(x, scan.get(i).y);
        low = Double.isNaN(low) ? x : Math.min(low, x);
        high = Double.isNaN(high) ? x : Math.max(high, x);
      }
      dataset.addSeries(series);
      drawn.put(response, series);
      if (underlying == null) {
        underlying = response.getUnderlying();
      }
    }
    PdfSessionState model = getModel(this);
    Strategy strategy = model == null ? null : model.getStrategy();
    Distribution distribution = strategy == null ? null : strategy.getDistribution();
    if (loaded.isFlagged() && distribution != null && !Double.isNaN(low) && high > low) {
      XYSeries density = new XYSeries(ProbabilityChartPanel.PDF_KEY, true, false);
      int points = 100;
      for (int i = 0; i <= points; i++) {
        double x = low + (high - low) * i / points;
        double y = distribution.densityAt(new Strike(x));
        if (ErrorLog.isValid(y)) {
          density.add(x, y);
        }
      }
      pdfDataset.addSeries(density);
    }
    plot.getRangeAxis(1).setVisible(pdfDataset.getSeriesCount() > 0);
    LinkedModel linked = linkedModel;
    MarketDataContract reference = linked == null ? null : linked.getReferenceContract();
    updateDomain(loaded, drawn, underlying != null ? underlying : reference);
  }

  /** The lab's density peak, so that the normal distribution is drawn to the same height. */
  @Override
  protected double getDistributionScale() {
    double peak = 0;
    for (int series = 0; series < pdfDataset.getSeriesCount(); series++) {
      for (int item = 0; item < pdfDataset.getItemCount(series); item++) {
        peak = Math.max(peak, pdfDataset.getYValue(series, item));
      }
    }
    return peak > 0 ? peak : 1;
  }

  private static String nameOf(final MarketDataContract contract) {
    String name = contract == null ? null : contract.getLocalName();
    return name == null || name.isEmpty() ? String.valueOf(contract) : name;
  }

  /** The hidden axis of the lab's density. */
  protected final NumberAxis getPdfAxis() {
    return (NumberAxis) plot.getRangeAxis(1);
  }

  /** Runs the task on the event thread, unless the panel is destroyed by then. */
  void invokeLater(final Runnable task) {
    SwingUtilities.invokeLater(new Runnable() {
      @Override
      public void run() {
        if (!destroyed) {
          task.run();
        }
      }
    });
  }

  /**
   * Follows the portfolio of the controller: its events rebuild the content from the portfolio's
   * spreads, so the panel takes its content as dual-expiry content. Null stops following.
   */
  public void setController(final SpreadAnalyzerController newController) {
    SpreadAnalyzerController old = controller;
    if (old != null && portfolioHandler != null) {
      old.removeListener(portfolioHandler);
    }
    controller = newController;
    portfolioHandler = null;
    if (newController != null) {
      if (!(getContent() instanceof SpreadAnalyzerDualExpiryContent)) {
        setCurrentContent(getContent().copyTo(new SpreadAnalyzerDualExpiryContent()));
      }
      portfolioHandler = new PortfolioEventHandler(this);
      newController.addListener(portfolioHandler);
    }
  }

  /** The controller of the portfolio that the panel follows; null when it follows none. */
  static SpreadAnalyzerController getController(final SpreadAnalyzerPanel panel) {
    return panel.controller;
  }

  /** Drops the answers still to come and stops the running scans, before the content is rebuilt. */
  static void prepareRefresh(final SpreadAnalyzerPanel panel) {
    panel.generation.incrementAndGet();
    panel.cancelScans();
  }

  /** Takes the controller's reference contract, which the next load weights the analysis against. */
  static void updateReferenceContract(final SpreadAnalyzerPanel panel) {
    SpreadAnalyzerController c = panel.controller;
    panel.referenceContract = c == null ? null : c.getReferenceContract();
  }

  /** The beta against the reference was asked for: the analysis is loaded again with it. */
  static void requestBeta(final SpreadAnalyzerPanel panel) {
    updateReferenceContract(panel);
    panel.invokeLater(panel::reload);
  }

  static ChartReadyNotifier getChartReadyNotifier(final SpreadAnalyzerPanel panel) {
    return panel.chartReadyNotifier;
  }

  /** Shows the content: it is loaded and drawn. */
  public void showContent(final SpreadAnalyzerContentMulti content) {
    setContent(content);
  }

  /** Adds a contract found for the content to it; the content is loaded again when it is the one shown. */
  static void addContract(final SpreadAnalyzerPanel panel, final SpreadAnalyzerContentMulti content, final MarketDataContract contract) {
    content.addContract(contract, Color.WHITE, 1, false);
    panel.invokeLater(new Runnable() {
      @Override
      public void run() {
        if (content == panel.getContent()) {
          panel.load(content);
        }
      }
    });
  }

  /** Reloads when the panel is shown again; a hidden panel stops following the underlying's quotes. */
  protected void onShowing(final boolean showing) {
    if (showing) {
      reload();
    } else {
      releaseSubscriptions();
    }
  }

  /** True when the panel is shown to the user on its own, who is then told of failed analyses. */
  protected boolean isStandalone() {
    return true;
  }

  private void cancelScans() {
    List<PricescanControlIf> running;
    synchronized (controls) {
      running = new ArrayList<PricescanControlIf>(controls);
      controls.clear();
    }
    for (PricescanControlIf control : running) {
      control.cancel();
    }
  }

  /** Drops the answers still to come, stops the running scans and leaves the service and the lab. */
  public void destroy() {
    destroyed = true;
    generation.incrementAndGet();
    cancelScans();
    setLinkedModel(null);
    setController(null);
    releaseSubscriptions();
    presenter.getService().unregister(this);
  }
}
