/*
 * Indicator panel for a main window. It builds the trades item with OrdersPendingCondition and an
 * accept-all filter, and the orders item with TradesPendingCondition, so each item's active state
 * depends on one of the two static pending checks here. Both items start hidden and appear only
 * once updateState finds one of them active. registerRefresher lets every main window's panel
 * schedule a refresh through one shared MainWindowRefreshListener.
 */
package feature.activityindicator;

import feature.activitymonitor.ActivityMonitorContentType;
import feature.font.FontType;
import feature.mainwin.MainWinCallback;
import feature.mainwin.MainWinController;

import jclient.AppContext;
import jclient.Page;

import talrenex.TraderFrame;

import jtoolbar.JtsToolbar;

import veldaren.CountIndicator;

import trader.action.TaggedActionHandler;
import trader.common.tag.TimeTagLabels;
import trader.tab.MultiTabFrame;

public class MainActivityIndicatorPanel extends ActivityIndicatorPanel {
    private static MainWinCallback refresher = new MainWindowRefreshListener();
    private final TaggedActionHandler ordersAction = new ActivityMonitorAction(this, TimeTagLabels.ORDERS_INDICATOR);
    private final TaggedActionHandler tradesAction = new OpenActivityMonitorAction(this, TimeTagLabels.TRADES_INDICATOR);

    public MainActivityIndicatorPanel(FontType fontType) {
        super(fontType);
        // The trades item is added first, so the orders item and its spacer follow it in the line
        // layout.
        addTradesItem(this.ordersAction, new OrdersPendingCondition(this), ActivityIndicatorPanel.ACCEPT_ALL);
        addOrdersItem(this.tradesAction, new TradesPendingCondition(this));
    }

    @Override // feature.activityindicator.ActivityIndicatorPanel
    protected void onTradesItemAdded(CountIndicator item) {
        item.setVisible(false);
    }

    @Override // feature.activityindicator.ActivityIndicatorPanel
    protected void onOrdersItemAdded(CountIndicator item) {
        item.setVisible(false);
    }

    /**
     * With mode 0, true only when all of these hold: the activity service has trades, no TRADES
     * monitor tab matches TradesContentFilter, the toolbar lacks the activity item, and the main
     * frame is missing, collapsed or detached. For example, 3 trades, no monitor, a collapsed main
     * frame and no toolbar item give true; the same with an open monitor gives false.
     */
    private static boolean hasPendingTrades() {
        int mode = ActivityIndicatorPanel.mode;
        AppContext session = ActivityIndicatorPanel.getSession();
        AppContext activeSession = session;
        if (mode == 0) {
            if (activeSession.getActivityService().getTrades().getCount() == 0) {
                return false;
            }
            activeSession = session;
        }
        int size = activeSession.getWindowManager().getActivityMonitors().findMonitors(ActivityMonitorContentType.TRADES, new TradesContentFilter()).size();
        if (mode == 0) {
            size = size > 0 ? 1 : 0;
        }
        int i = size;
        int flag = i;
        if (mode == 0) {
            if (flag == 0) {
                TraderFrame frame = session.getWindowManager().getMainFrameHolder().getFrame();
                TraderFrame mainFrame = frame;
                boolean hasToolbarItem;
                check: {
                    if (mode == 0) {
                        if (mainFrame == null) {
                            // With no main frame, the collapsed and detached checks are skipped
                            // and only the toolbar decides.
                            hasToolbarItem = MainWinController.getInstance().containsToolbarItem(JtsToolbar.ACTIVITY_ITEM);
                            break check;
                        }
                        mainFrame = frame;
                    }
                    hasToolbarItem = mainFrame.isCollapsed();
                    if (mode == 0) {
                        if (!hasToolbarItem && frame.getDetachedWindow() == null) {
                            return false;
                        }
                        hasToolbarItem = MainWinController.getInstance().containsToolbarItem(JtsToolbar.ACTIVITY_ITEM);
                    }
                }
                if (mode == 0) {
                    // Inverted: a toolbar that contains the activity item makes the result false.
                    hasToolbarItem = !hasToolbarItem;
                }
                return hasToolbarItem;
            }
            flag = 0;
        }
        return (flag & 1) != 0;
    }

    /**
     * With mode 0, true only when no ORDERS monitor matches OrdersFilterPredicate and the current
     * page's frame is missing, detached or collapsed. For example, no monitor and a collapsed
     * frame give true, while one matching monitor gives false at once.
     */
    public static boolean hasPendingOrders() {
        int mode = ActivityIndicatorPanel.mode;
        int size = ActivityIndicatorPanel.getSession().getWindowManager().getActivityMonitors().findMonitors(ActivityMonitorContentType.ORDERS, new OrdersFilterPredicate()).size();
        if (mode == 0) {
            // Turns the monitor count into a flag: 0 monitors gives 1, and any number above 0
            // gives 0.
            size = size == 0 ? 1 : 0;
        }
        int flag = size;
        int result = flag;
        if (mode == 0) {
            if (result != 0) {
                Page page = ActivityIndicatorPanel.getSession().getPages().getCurrentPage();
                MultiTabFrame multiTabFrame = ActivityIndicatorPanel.getSession().getFrames().findFrame(page);
                MultiTabFrame pageFrame = multiTabFrame;
                int frameFlag;
                check: {
                    if (mode == 0) {
                        if (pageFrame == null) {
                            frameFlag = 1;
                            break check;
                        }
                        pageFrame = multiTabFrame;
                    }
                    if (mode == 0) {
                        if (pageFrame.getDetachedWindow() != null) {
                            frameFlag = 1;
                            break check;
                        }
                        pageFrame = multiTabFrame;
                    }
                    frameFlag = pageFrame.isCollapsed() ? 1 : 0;
                    if (mode == 0) {
                        if (frameFlag == 0) {
                            frameFlag = 0;
                        } else {
                            frameFlag = 1;
                        }
                    }
                }
                flag = frameFlag;
            }
            result = flag;
        }
        return (result & 1) != 0;
    }

    /**
     * Visits each main window with the shared refresher, which schedules a refresh on that
     * window's panel if it has one.
     */
    public static void registerRefresher() {
        ActivityIndicatorPanel.getSession().getWindowManager().getMainWindows().forEachWindow(refresher);
    }

    /**
     * Package-level entry to the private check, used by TradesPendingCondition.
     */
    static boolean isTradesPending() {
        return hasPendingTrades();
    }
}
