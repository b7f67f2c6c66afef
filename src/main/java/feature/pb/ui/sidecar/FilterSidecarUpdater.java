/*
 * Keeps a filter's selector table in the back-testing sidecar in step with the tool. It writes
 * per-item weights from a portfolio config, adds a start-date row to items that start later than
 * the tool's start date, and sets or clears slider minimum values depending on whether a selected
 * item is restricted. setState must run first, because it stores the FilterSelectorModel and
 * ViewState that the apply methods read, and it registers the strategy-set, filter and selection
 * listeners. destroy unregisters all three, and the static methods let those listeners reach the
 * private apply methods.
 */
package feature.pb.ui.sidecar;

import feature.backtesting.data.BacktestingSubscriptions;
import feature.backtesting.data.BacktestingToolTemplateProxy;
import feature.backtesting.data.BacktestPortfolioConfig;
import feature.backtesting.data.StrategyPositions;

import java.util.Date;

import veldaren.wintab.WintabCallback;

import jutils.ErrorLog;

import scanner.ScanParameterResponse;
import scanner.filter.AbstractField;
import scanner.filter.AbstractFilter;
import scanner.filter.ComboField;
import scanner.filter.WeightSliderConfiguration;
import scanner.sidecar.vehicle.FilterListener;
import scanner.sidecar.vehicle.ViewState;
import scanner.sidecar.vehicle.ViewStateHolder;
import scanner.sidecar.vehicle.fields.selector.ListSelectorModelItem;
import scanner.sidecar.vehicle.fields.selector.SelectionListener;

public class FilterSidecarUpdater implements ViewStateHolder {
  private final BacktestingToolTemplateProxy proxy;
  private final BacktestingToolSidecar owner;
  private final AbstractFilter filter;

  /**
   * Strategy-set listener. It is null until the first accepted setState and null again after
   * destroy, so it is registered only once.
   */
  private WintabCallback dataListener;

  private FilterSelectorModel tableUi;
  private ViewState sidecarView;
  /**
   * Filter listener on the proxy, with the same once-only life cycle as dataListener.
   */
  private FilterListener filterListener;
  /**
   * Selection listener on the current tableUi; it is replaced on every accepted setState, because
   * the view can change.
   */
  private SelectionListener selectionListener;

  public FilterSidecarUpdater(BacktestingToolTemplateProxy proxy, BacktestingToolSidecar owner, AbstractFilter filter) {
    this.proxy = proxy;
    this.owner = owner;
    this.filter = filter;
  }

  @Override
  public void setState(ViewState view) {
    // Only a FilterSelectorModel view is supported; any other view is logged and nothing is stored
    // or registered.
    if (!(view.getView() instanceof FilterSelectorModel)) {
      ErrorLog.log("BTT: unable to register external ui updater for %s filter", new Object[]{filter.getName()});
      return;
    }

    // Model-level listeners are added only once, even when setState is called again with a new
    // view.
    if (dataListener == null) {
      owner.getController().getStrategySet().addListener(dataListener = new StrategySetListener(this));
    }
    if (filterListener == null) {
      proxy.addFilterListener(filterListener = new DateFilterRefreshListener(this));
    }

    // The listener is detached from the previous table before the switch, so the old table stops
    // calling back into this updater.
    if (selectionListener != null) {
      tableUi.removeSelectionListener(selectionListener);
    }
    this.sidecarView = view;
    this.tableUi = (FilterSelectorModel) view.getView();
    this.tableUi.addSelectionListener(selectionListener = new MinValuesRefreshListener(this));
    // Weights and date rows are applied at once, so a newly set view starts in sync.
    this.applyWeights(owner.getController().getModel().getConfig());
    applyDateFilter();
  }

  @Override
  public void destroy() {
    if (dataListener != null) {
      owner.getController().getStrategySet().removeListener(dataListener);
      dataListener = null;
    }

    if (filterListener != null) {
      proxy.removeFilterListener(filterListener);
      filterListener = null;
    }

    // selectionListener stays null when setState never accepted a view, and in that case tableUi
    // is unset too.
    if (selectionListener == null) return;

    tableUi.removeSelectionListener(selectionListener);
    selectionListener = null;
  }

  private void applyWeights(BacktestPortfolioConfig config) {
    // Only custom portfolio configs have weights to apply; for any other config the view is left
    // as it is.
    if (!BacktestPortfolioConfig.isCustom(config)) return;

    // Unless the btOptVendor setting is exactly the string "true", every item is reset to the
    // default weight.
    if (!"true".equals(proxy.getSettings().get("btOptVendor"))) {
      for(ListSelectorModelItem one : tableUi.getItems()) {
        one.getValue().setWeight(WeightedSelectionModel.DEFAULT_WEIGHT);
      }
      sidecarView.refresh();
      return;
    }
    for(ListSelectorModelItem one : tableUi.getItems()) {
      // Weights are read under "WGT" plus the item id, then scaled by 100 and truncated: 0.25
      // becomes 25, 0.333 becomes 33, and a missing entry becomes 0.
      Double weight = config.getDetails().getValues().get("WGT" + one.getId());
      if (weight == null) weight = 0d;
      one.getValue().setWeight((int) (weight * 100));
    }
    sidecarView.refresh();
  }

  private void applyDateFilter() {
    // Without a tool start date there is nothing to compare, and the view is not refreshed.
    final Date origDate = proxy.getStartDate();
    if (origDate == null) return;

    // Per-item values come from the filter's first field, and dates are parsed only when that
    // field is a ComboField.
    AbstractField tmp = filter.getFields((ScanParameterResponse) null).get(0);
    if (tmp instanceof ComboField) {
      final ComboField filteringField = (ComboField) tmp;
      for(ListSelectorModelItem one : tableUi.getItems()) {
        final Date startDate = BacktestingSubscriptions.parseStartDate(filteringField.getChoices().getValue(one.getId()));
        // Items whose value yields no start date are skipped.
        if (startDate == null) continue;
        // An item that starts after the tool's start date gets a RankingStartDateRow holding both
        // dates; an item starting on or before it gets none.
        if (startDate.after(origDate)) {
          one.addItem(new RankingStartDateRow(this, origDate, startDate));
        }
      }
    }
    sidecarView.refresh();
  }

  private void applyMinValues() {
    // Minimum values apply only to weighted filters.
    if (!filter.isWeighted()) return;

    boolean isAnyRestricted = false;
    // This first pass decides the state for the whole table before any item is changed.
    for(ListSelectorModelItem one : tableUi.getItems()) {
      // only selected items are checked
      if (!one.getValue().isSelected()) continue;

      // one selected restricted item is enough
      if (one.getAttributes().contains("Restricted")) {
        isAnyRestricted = true;
        break;
      }
    }

    for(ListSelectorModelItem one : tableUi.getItems()) {
      // set the minimum values when restricted, clear them otherwise
      for(WeightSliderConfiguration range : filter.getWeightSliders()) {
        // Sliders whose minimum is -1 are skipped, so their property is left untouched.
        if (range.getMinValue() == -1) continue;

        // The key is the slider key plus "minValue". If any selected item is Restricted, every
        // item gets each slider's minimum; otherwise every item gets null, which clears it.
        one.setProperty(range.getKey() + "minValue",
            isAnyRestricted == false ? null : range.getMinValue());
      }
    }
    sidecarView.refresh();
  }

  @Override
  public ViewState getState() {
    return sidecarView;
  }

  /**
   * Static bridge so helper classes of this package can reapply weights from a given config.
   */
  static void refreshWeights(FilterSidecarUpdater updater, BacktestPortfolioConfig config) {
    updater.applyWeights(config);
  }

  /**
   * A newly set strategy brings its own settings, whose weights the selector table takes over.
   */
  static void applyStrategy(FilterSidecarUpdater updater, StrategyPositions strategy) {
    // A null strategy leaves the current weights unchanged.
    if (strategy != null) {
      updater.applyWeights(strategy.summary());
    }
  }

  static void refreshDateFilter(FilterSidecarUpdater updater) {
    updater.applyDateFilter();
  }

  static void refreshMinValues(FilterSidecarUpdater updater) {
    updater.applyMinValues();
  }
}
