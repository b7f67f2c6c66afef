/*
 * Embedded orders table that shows the orders of an OrdersSnapshot, observes each one, and
 * re-validates an order whenever it changes, storing the outcome back in the snapshot. Callers
 * queue tasks through onDone or addPendingUpdate. While tasks are queued, each finished-order
 * update and each refresh schedules a throttled check. When that check finds every order done, it
 * passes a PendingUpdatesTask to ErrorLog.runOnEdt. The snapshot's mode selects the column layout,
 * and rows are editable only in PREVIEW.
 */
package feature.pb.ui.sidecar;

import feature.desktop.tiles.table.TableTile;
import feature.pb.data.order.OrderMessage;
import feature.portfoliobuilder.ui.PortfolioBuilderSettings;

import java.util.Collection;
import java.util.List;
import java.util.Observable;
import java.util.concurrent.CopyOnWriteArrayList;

import jclient.AppContext;
import jclient.OrderRow;
import jclient.Quote;
import jclient.order.OcoScope;

import jcolumn.BaseColumnSpec;
import jcolumn.Layout;

import pelbetec.selection.Context;

import jtable.basic.BasicRowModel;
import jtable.basic.RowModel;
import jtable.layout.LayoutMode;

import jutils.ErrorLog;

import trader.common.tag.TimeTagLabels;
import trader.order.proc.OrderErrorListener;
import trader.order.proc.OrderValidationCallback;
import trader.order.proc.OrderValidationMode;

import obtator.jutils.thread.Scheduler;

public class OrdersTableModel extends TableTile {
  private final OrdersSnapshot source;
  /**
   * Both callbacks are passed to every validation in update.
   */
  private final OrderValidationCallback validator = new DisabledTask(this);
  private final OrderErrorListener errorHandler = new OrderErrorHandler(this);
  /**
   * A copy-on-write list, so tasks can be added while another thread iterates the list without a
   * concurrent-modification failure.
   */
  private List<Runnable> pendingUpdates = new CopyOnWriteArrayList<>();
  /**
   * Each schedule() leads to AllDoneCheckRunnable, which checks whether every row is done.
   */
  private Scheduler refreshThrottle = Scheduler.create(5000, new AllDoneCheckRunnable(this));

  @Override
  protected RowModel<Object> createRowModel() {
    return new BasicRowModel<>();
  }

  protected final OrdersSnapshot getSource() {
    return source;
  }

  @Override
  protected Class getRowClass() {
    return OrderRow.class;
  }

  @Override
  public Context getHotkeyContext() {
    return Context.IW_ORDERS;
  }

  @Override
  public String getTitle() {
    return TimeTagLabels.ORDERS_TITLE.text();
  }

  @Override
  public void updateFooter() {
  }

  @Override
  public boolean isEmbedded() {
    return true;
  }

  @Override
  public boolean supportsLinking() {
    return false;
  }

  @Override
  public boolean hideToolbar() {
    return true;
  }

  @Override
  protected boolean isDetachable() {
    return false;
  }

  @Override
  public boolean acceptsOrder(Quote k) {
    // An order is accepted only when the snapshot holds it as a key.
    return source.containsKey(k);
  }

  public static PortfolioBuilderSettings getPortfolioSettings() {
    return AppContext.getInstance().getSettings().getPortfolioBuilderSettings();
  }

  /**
   * Initializes this table for the given source.
   *
   * Table is editable only when the mode is PREVIEW.
   */
  public OrdersTableModel(OrdersSnapshot source) {
    // The layout must be built before super returns, which is why configureLayout is static and
    // takes the mode from the argument rather than the field.
    super(configureLayout(source.getMode()), LayoutMode.DEFAULT);

    meta().setSortable(false);
    meta().setFilterable(false);
    meta().setDraggable(false);
    meta().setEditable(source.getMode() == BacktestingOrdersSidecarAdapter.Mode.PREVIEW);

    // The field is set before loadOrders, which reads it. loadOrders also calls the overridable
    // filterOrders while a subclass's own fields are still unset.
    this.source = source;

    // add the orders of the source
    loadOrders();
  }

  /**
   * Column 3692 is put first, and 3004 and 3180 are appended when absent. TRANSMITTED drops 3301
   * and 3274, PREVIEW appends 3274 then 3301, and any other mode leaves them as they are.
   */
  private static Layout configureLayout(final BacktestingOrdersSidecarAdapter.Mode mode) {
    Layout layout = BaseColumnSpec.ORDERS.getDefaults().copyLayout();

    // ensure these columns are visible
    if (!layout.hasColumn(3692)) {
      layout.columns().insert(3692, 0);
    }
    if (!layout.hasColumn(3004)) {
      layout.columns().add(3004);
    }
    if (!layout.hasColumn(3180)) {
      layout.columns().add(3180);
    }

    // hide or show the mode specific columns
    switch (mode) {
      case TRANSMITTED:
        if (layout.hasColumn(3301)) {
          layout.columns().remove(3301);
        }
        if (layout.hasColumn(3274)) {
          layout.columns().remove(3274);
        }
        break;
      case PREVIEW:
        if (!layout.hasColumn(3274)) {
          layout.columns().add(3274);
        }
        if (!layout.hasColumn(3301)) {
          layout.columns().add(3301);
        }
        break;
    }

    return layout;
  }

  /**
   * Validates the changed order and records it in the source.
   */
  @Override
  public void update(Observable qk, Object o) {
    final Quote k = (Quote) o;
    // If validation returns true, the order's stored messages are replaced by an empty array;
    // errors go through errorHandler, which stores them in the snapshot instead.
    if (getApp().getOrderManager().getChecker().validate(k, OcoScope.NONE, OrderValidationMode.MUTE_PASS_ERROR, errorHandler, validator)) {
      source.setOrders(k, new OrderMessage[0]);
    }
    // Only a finished order can complete the set, and the check is only worth scheduling while
    // tasks are queued.
    if (!k.isDone()) return;

    if (pendingUpdates.isEmpty()) return;
    refreshThrottle.schedule();
  }

  @Override
  public void refresh(long millis, boolean force) {
    super.refresh(millis, force);

    if (pendingUpdates.isEmpty()) return;
    // Each refresh schedules the check again while tasks are waiting, so the check keeps recurring
    // until it succeeds.
    refreshThrottle.schedule();
  }

  @Override
  public void destroy() {
    super.destroy();
    // The scheduled check is cancelled so it does not fire on a destroyed table.
    refreshThrottle.cancel();
  }

  public void addPendingUpdate(Runnable one) {
    pendingUpdates.add(one);
  }

  /**
   * The task runs once every order of the table is done, as a pending update.
   */
  public void onDone(Runnable task) {
    addPendingUpdate(task);
  }

  private void checkAllDone() {
    // An empty table counts as all done, because the loop never clears the flag.
    boolean allDone = true;
    for (Quote k : getOrders()) {
      if (!k.isDone()) {
        allDone = false;
        break;
      }
    }

    if (allDone) {
      // Queued tasks are not run on the scheduler's thread; they are handed to ErrorLog.runOnEdt
      // through PendingUpdatesTask.
      ErrorLog.runOnEdt(new PendingUpdatesTask(this));
    }
  }

  private void loadOrders() {
    Collection<Quote> quotes = filterOrders(source.getKeys());
    for (Quote k : quotes) {
      addRow(k, k.getContract(), false);
      // Each order is observed so that its later changes arrive in update.
      startObserving(k);
    }
  }

  /**
   * Hook for subclasses to reorder the rows; the base version returns the snapshot's keys in their
   * own order.
   */
  protected Collection<Quote> filterOrders(Collection<Quote> quotes) {
    return source.getKeys();
  }

  /**
   * Static accessors for helper classes of this package.
   */
  static OrdersSnapshot sourceOf(OrdersTableModel table) {
    return table.source;
  }

  static void verifyAllDone(OrdersTableModel table) {
    table.checkAllDone();
  }

  static List<Runnable> pendingUpdatesOf(OrdersTableModel table) {
    return table.pendingUpdates;
  }
}
