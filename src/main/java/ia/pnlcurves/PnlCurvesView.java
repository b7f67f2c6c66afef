/*
 * Draws one option right's P&L curves from PnlCurvesModel into a price-scan chart. The constructor
 * registers with the model, and destroy unregisters. onEvent turns each event type into chart
 * changes. refreshSeries rebuilds the chart from the model: one series per scenario that has data,
 * or a message for one that has none, then the model's bounds are applied and the controller is
 * notified.
 */
package ia.pnlcurves;

import com.ib.chart.pricescan.PriceScanChartView;
import com.ib.chart.pricescan.PriceScanPlotController;
import com.ib.chart.pricescan.PriceScanPlotModel;
import com.ib.chart.pricescan.PriceScanSeries;
import com.ib.chart.pricescan.Scenario;

import java.awt.geom.Rectangle2D;
import java.text.NumberFormat;

import javax.swing.JComponent;

import jclient.MarketDataContract;

import jfix.OptionRight;

import ji18n.Language;

import jmarketrules.PriceRule;

import veldaren.wintab.ModelEvent;
import veldaren.wintab.WintabCallback;

import jutils.ErrorLog;

import calvarel.ia.TheoreticalPriceSet;

import trader.common.tag.TimeTagLabels;
import obtator.trader.common.DerivativeManagerHolder;

public class PnlCurvesView implements DerivativeManagerHolder,
    WintabCallback {

  private final PnlCurvesModel model;
  /**
   * Chooses which of the model's positions this view charts, and which price sets and bounds it
   * reads.
   */
  private final OptionRight right;

  private final PriceScanPlotController controller =
      new PriceScanPlotController();

  private final String title;

  public JComponent getComponent() {
    return getView().getComponent();
  }

  PriceScanChartView getView() {
    return controller.getView();
  }

  PriceScanPlotModel getModel() {
    return controller.getModel();
  }

  public PnlCurvesView(PnlCurvesModel model, OptionRight right, String title) {
    this.model = model;
    this.right = right;
    this.title = title;
    model.addListener(this);
    getView().setDomainLabel(TimeTagLabels.DOMAIN_LABEL.getText());
    getView().setTitle(title);
    getView().setRangeLabel(getDisplayTypeName());
    // Pushes the initial empty chart state so the title and axis labels appear before any data
    // arrives.
    controller.modelUpdated();
  }

  @Override
  public void destroy() {
    model.removeListener(this);
  }

  @Override
  public void onEvent(ModelEvent event) {
    if (!(event instanceof PnlCurvesEvent)) {
      return;
    }
    PnlCurvesEvent pcEvent = (PnlCurvesEvent)event;
    switch (pcEvent.getType()) {
      // A new contract resets the chart. The title and price format come from the new position,
      // and the reference price is cleared to NaN until a REFERENCE_PRICE event supplies one. The
      // loading indicator is shown only when scans are expected.
      case CONTRACT:
        getView().setTitle(getPositionLabel(getPosition()));
        getView().enableAutoRange();
        getView().setLoading(hasPriceScan());
        getView().setHighlightFormat(createPriceFormat(getPosition()));
        getModel().setReferencePrice(Double.NaN);
        refreshSeries();
        return;
      case DATA:
        refreshSeries();
        // Loading stays on only while scans are expected and no series has arrived yet. For
        // example, with three scenarios and no price set back, the indicator stays on; once one
        // series exists, it turns off.
        getView().setLoading(hasPriceScan() && getModel().isEmpty());
        return;
      case PRICE_SCAN_TYPE:
        getView().setRangeLabel(getDisplayTypeName());
        getView().enableAutoRange();
        return;
      case SCENARIO:
        refreshSeries();
        return;
      case REFERENCE_PRICE:
        // REFERENCE_PRICE and CLOSE_PRICE events are cast to PriceUpdateEvent; an event of another
        // class with these types would throw ClassCastException.
        double refPrice = ((PriceUpdateEvent)event).getPrice();
        getModel().setReferencePrice(refPrice);
        return;
      case CLOSE_PRICE:
        double closePrice = ((PriceUpdateEvent)event).getPrice();
        getModel().setClosePrice(closePrice);
        return;
      case MARKET_DATA_PERMISSIONS:
        // no-op
        return;
      case OBSERVING_STATUS:
        // no-op
        return;
      case UNDERLYING:
        // no-op
        return;
    }

    // Reached only for an event type with no case, because every case returns.
    ErrorLog.warning("Unhandled event: " + pcEvent);
  }

  /**
   * True when there is a position for this right and at least one scenario is configured, meaning
   * results are expected.
   */
  private boolean hasPriceScan() {
    if (MarketDataContract.isNull(getPosition())) {
      return false;
    }
    return !model.getScenarios().isEmpty();
  }

  private MarketDataContract getPosition() {
    return model.getPositions().getContract(right);
  }

  private String getDisplayTypeName() {
    return model.getDisplayType().toString();
  }

  private String getPositionLabel(MarketDataContract position) {
    if (MarketDataContract.isNull(position)) {
      return title;
    }
    return position.getLabel(false);
  }

  /**
   * Returns null as soon as the position, its underlying or the underlying's price rule is
   * missing; otherwise prices are formatted by the underlying's rule.
   */
  private static NumberFormat createPriceFormat(MarketDataContract position) {
    if (MarketDataContract.isNull(position)) {
      return null;
    }
    MarketDataContract underlying = position.getUnderlying();
    if (MarketDataContract.isNull(underlying)) {
      return null;
    }
    PriceRule rule = underlying.getPriceRule();
    if (rule == null) {
      return null;
    }
    return new PriceFormat(rule, underlying);
  }

  /**
   * Clears all series and messages first, so a scenario that has lost its data disappears instead
   * of keeping a stale curve. Bounds are applied even when no series was added.
   */
  private void refreshSeries() {
    getModel().removeAllSeries();
    getModel().clearMessages();
    PriceScanDisplayType displayType = model.getDisplayType();
    for (Scenario scenario : model.getScenarios()) {
      TheoreticalPriceSet priceSet = model.getPriceSet(right, scenario);
      // A scenario with no price set, or an empty one, adds a message such as "scenario:
      // translated text" instead of a series. Scenarios whose message is null or empty add
      // nothing.
      if (priceSet == null || priceSet.isEmpty()) {
        String message = formatTitle(model.getMessage(right, scenario));
        if (!message.isEmpty()) {
          getModel().addMessage(scenario + ": " + message);
        }
        continue;
      }
      PriceScanSeries series = new PriceScanSeries(scenario,
          scenario.getPriceScan(priceSet, displayType.type()),
          scenario.getDisplaySettings(), scenario.toString());
      getModel().addSeries(series);
    }
    Rectangle2D bounds = model.getBounds(right);
    getModel().setDomainBounds(bounds.getMinX(), bounds.getMaxX());
    getModel().setRangeBounds(bounds.getMinY(), bounds.getMaxY());
    controller.modelUpdated();
  }

  /**
   * Translated message, or the message itself when no translation exists;
   * empty for a missing message.
   */
  private String formatTitle(String title) {
    // Language.translate may give null; firstNonNull then falls back to the untranslated key.
    if (title != null && !"".equals(title)) {
      return ErrorLog.firstNonNull(Language.translate(title), title);
    }
    return "";
  }

}
