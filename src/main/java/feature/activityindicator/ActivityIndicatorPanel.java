/*
 * Swing panel that lines up at most one trades item, which counts orders through its own
 * ActivityIndicatorModel, and one orders item, which follows the activity service's trades.
 * Subclasses add the items with addTradesItem and addOrdersItem; count changes and
 * activity-monitor changes then reach scheduleRefresh, which keeps at most one pending Scheduler
 * task. That task, RefreshTask, clears refreshTimer and calls updateState, which refreshes both
 * items and shows or hides them together. The static mode field is read across the package to
 * choose between code paths.
 */
package feature.activityindicator;

import feature.activitymonitor.ActivityMonitorListener;
import feature.font.FontAdapter;
import feature.font.FontType;

import java.awt.Dimension;
import java.util.Collections;
import java.util.List;

import javax.swing.Box;
import javax.swing.JPanel;

import jclient.AppContext;
import jclient.Quote;

import veldaren.CountIndicator;
import veldaren.layout.LineLayout;
import veldaren.plaf.FontAware;
import veldaren.plaf.TabPaneUi;

import jutils.Condition;
import jutils.ErrorLog;
import jutils.Filter;

import trader.action.TaggedActionHandler;

import obtator.jutils.thread.Scheduler;
import obtator.trader.common.DerivativeManagerHolder;

public class ActivityIndicatorPanel extends JPanel implements FontAware, DerivativeManagerHolder {
    public static Filter<Quote> ACCEPT_ALL = new AcceptAllFilter();
    public static Filter<Quote> REJECT_ALL = new RejectAllFilter();
    public static Filter<Quote> rejectAll = REJECT_ALL;
    private TradesIndicatorItem tradesPanel;
    private OrdersIndicatorItem ordersPanel;
    private CountListener countListener = new PanelCountListener(this);
    private ActivityMonitorListener monitorListener = new MonitorRefreshListener(this);
    /**
     * Non-null means a refresh is already pending; it is volatile so the clear in RefreshTask is
     * seen by the next scheduleRefresh.
     */
    protected volatile Scheduler refreshTimer;
    private final FontType fontType;
    /**
     * Last filter given to addTradesItem or setFilter; setFilter compares against it to skip
     * unchanged values.
     */
    private Filter<Quote> filter = ACCEPT_ALL;
    /**
     * Checked throughout the package; with 0, every method takes the full path described in these
     * comments.
     */
    public static int mode;

    protected FontType getFontType() {
        return this.fontType;
    }

    public TradesIndicatorItem getTradesPanel() {
        return this.tradesPanel;
    }

    protected static AppContext getSession() {
        return AppContext.getInstance();
    }

    public ActivityIndicatorPanel(FontType fontType) {
        this.fontType = fontType;
        setLayout(new LineLayout(0));
        setBackground(TabPaneUi.getPanelBackground());
    }

    /**
     * Resizes and revalidates each present item before the panel, so the panel lays out with the
     * items' new sizes.
     */
    public void refreshLayout() {
        int mode = ActivityIndicatorPanel.mode;
        ActivityIndicatorPanel panel = this;
        if (mode == 0) {
            if (panel.tradesPanel != null) {
                this.tradesPanel.getItem().updateSize();
                this.tradesPanel.getItem().revalidate();
            }
            panel = this;
        }
        if (mode == 0) {
            if (panel.ordersPanel != null) {
                this.ordersPanel.getItem().updateSize();
                this.ordersPanel.getItem().revalidate();
            }
            panel = this;
        }
        panel.revalidate();
    }

    /**
     * onTradesItemAdded sees the built item before add, so a subclass can adjust it (the main
     * panel hides it) before it enters the layout. The closing scheduleRefresh gives the item its
     * first state.
     */
    protected void addTradesItem(TaggedActionHandler handler, Condition condition, Filter<Quote> filter) {
        this.tradesPanel = new TradesIndicatorItem(this.fontType, condition, filter);
        this.filter = filter;
        this.tradesPanel.getModel().addListener(this.countListener);
        this.tradesPanel.initItem(handler);
        CountIndicator item = this.tradesPanel.getItem();
        onTradesItemAdded(item);
        add(item);
        scheduleRefresh();
    }

    protected void onTradesItemAdded(CountIndicator item) {
    }

    public void setFilter(Filter<Quote> newFilter) {
        int mode = ActivityIndicatorPanel.mode;
        ActivityIndicatorPanel panel = this;
        if (mode == 0) {
            // An equal filter changes nothing. Otherwise the new filter goes to the trades model,
            // which rebuilds its id set, and updateState runs at once rather than through the
            // timer.
            if (ErrorLog.areEqual(panel.filter, newFilter)) {
                return;
            }
            this.filter = newFilter;
            panel = this;
        }
        if (mode == 0) {
            if (panel.tradesPanel != null) {
                this.tradesPanel.getModel().setContentFilter(newFilter);
            }
            panel = this;
        }
        panel.updateState();
    }

    /**
     * The orders item has no model: the monitor listener on the activity service's trades
     * schedules refreshes instead. A 1-by-5 rigid area separates this item from the trades item.
     */
    protected void addOrdersItem(TaggedActionHandler handler, Condition condition) {
        this.ordersPanel = new OrdersIndicatorItem(this.fontType, condition);
        getSession().getActivityService().getTrades().addListener(this.monitorListener);
        this.ordersPanel.initItem(handler);
        add(Box.createRigidArea(new Dimension(1, 5)));
        CountIndicator item = this.ordersPanel.getItem();
        onOrdersItemAdded(item);
        add(item);
        scheduleRefresh();
    }

    protected void onOrdersItemAdded(CountIndicator item) {
    }

    protected void scheduleRefresh() {
        // Coalesces calls: while a task is pending, further calls do nothing. RefreshTask nulls
        // the field before updating, so a change during the update schedules another run.
        if (this.refreshTimer == null) {
            this.refreshTimer = Scheduler.schedule(300, new RefreshTask(this));
        }
    }

    /**
     * With mode 0, both items are refreshed and their indicator states ORed, and each present item
     * then gets the same enabled and visible values from enabledFor and visibilityFor. So if
     * either item is active, both show: trades active and orders idle gives visible true for both.
     */
    private void updateState() {
        int mode = ActivityIndicatorPanel.mode;
        boolean visible = false;
        ActivityIndicatorPanel panel = this;
        if (mode == 0) {
            if (panel.tradesPanel != null) {
                this.tradesPanel.refresh();
                visible |= this.tradesPanel.getItem().isActive();
            }
            panel = this;
        }
        if (mode == 0) {
            if (panel.ordersPanel != null) {
                this.ordersPanel.refresh();
                visible |= this.ordersPanel.getItem().isActive();
            }
            panel = this;
        }
        if (mode == 0) {
            if (panel.tradesPanel != null) {
                this.tradesPanel.getItem().setEnabled(enabledFor(visible));
                this.tradesPanel.getItem().setVisible(visibilityFor(visible));
                this.tradesPanel.getItem().revalidate();
            }
            panel = this;
        }
        OrdersIndicatorItem ordersIndicatorItem = panel.ordersPanel;
        if (mode == 0) {
            if (ordersIndicatorItem == null) {
                return;
            }
            this.ordersPanel.getItem().setEnabled(enabledFor(visible));
            this.ordersPanel.getItem().setVisible(visibilityFor(visible));
            ordersIndicatorItem = this.ordersPanel;
        }
        ordersIndicatorItem.getItem().revalidate();
    }

    /**
     * Hooks for subclasses: by default, visibility follows the combined active flag and the items
     * stay enabled.
     */
    protected boolean visibilityFor(boolean value) {
        return value;
    }

    protected boolean enabledFor(boolean value) {
        return true;
    }

    /**
     * Empty when there is no trades item; otherwise the tracked quotes from its model, in table
     * order.
     */
    protected List<Quote> getActiveItems() {
        TradesIndicatorItem tradesIndicatorItem = this.tradesPanel;
        if (mode == 0) {
            if (tradesIndicatorItem == null) {
                return Collections.emptyList();
            }
            tradesIndicatorItem = this.tradesPanel;
        }
        return tradesIndicatorItem.getModel().getActiveOrders();
    }

    @Override // veldaren.plaf.FontAware
    public void applyFont(FontAdapter adapter) {
        if (this.tradesPanel != null) {
            this.tradesPanel.getItem().applyFont(adapter);
        }
        if (this.ordersPanel != null) {
            this.ordersPanel.getItem().applyFont(adapter);
        }
    }

    /**
     * Passes the panel's enabled flag to each present item; updateState may later override it
     * through enabledFor.
     */
    @Override // java.awt.Component
    public void setEnabled(boolean value) {
        int mode = ActivityIndicatorPanel.mode;
        super.setEnabled(value);
        ActivityIndicatorPanel activityIndicatorPanel = this;
        if (mode == 0) {
            if (activityIndicatorPanel.tradesPanel != null) {
                this.tradesPanel.getItem().setEnabled(value);
                this.tradesPanel.getItem().revalidate();
            }
            activityIndicatorPanel = this;
        }
        OrdersIndicatorItem ordersIndicatorItem = activityIndicatorPanel.ordersPanel;
        if (mode == 0) {
            if (ordersIndicatorItem == null) {
                return;
            }
            this.ordersPanel.getItem().setEnabled(value);
            ordersIndicatorItem = this.ordersPanel;
        }
        ordersIndicatorItem.getItem().revalidate();
    }

    /**
     * Cancels a pending refresh first, so RefreshTask cannot run updateState on destroyed items.
     * It then detaches the listeners this panel added before destroying each item.
     */
    @Override // obtator.trader.common.DerivativeManagerHolder
    public void destroy() {
        int mode = ActivityIndicatorPanel.mode;
        Scheduler scheduler = this.refreshTimer;
        Scheduler pendingTimer = scheduler;
        if (mode == 0) {
            if (pendingTimer != null) {
                pendingTimer = scheduler;
                pendingTimer.cancel();
                this.refreshTimer = null;
            }
        } else {
            pendingTimer.cancel();
            this.refreshTimer = null;
        }
        ActivityIndicatorPanel activityIndicatorPanel = this;
        if (mode == 0) {
            if (activityIndicatorPanel.tradesPanel != null) {
                this.tradesPanel.getModel().removeListener(this.countListener);
                ErrorLog.destroy(this.tradesPanel);
            }
            activityIndicatorPanel = this;
        }
        OrdersIndicatorItem ordersIndicatorItem = activityIndicatorPanel.ordersPanel;
        if (mode == 0) {
            if (ordersIndicatorItem == null) {
                return;
            }
            getSession().getActivityService().getTrades().removeListener(this.monitorListener);
            ordersIndicatorItem = this.ordersPanel;
        }
        ErrorLog.destroy(ordersIndicatorItem);
    }

    /**
     * Entry point for RefreshTask, which lives outside this class.
     */
    static void updateStateOf(ActivityIndicatorPanel panel) {
        panel.updateState();
    }
}
