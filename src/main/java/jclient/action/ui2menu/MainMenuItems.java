package jclient.action.ui2menu;

import java.awt.Component;
import java.awt.Window;
import java.util.function.Supplier;

import javax.swing.Icon;
import javax.swing.JCheckBoxMenuItem;
import javax.swing.JMenuItem;

import jclient.AppContext;
import jclient.MarketDataContract;
import jclient.action.ActionMenuHolder;
import jclient.action.ClientActionContext;

import feature.activitymonitor.ActivityMonitorContentType;
import feature.activitymonitor.ActivityMonitorWindow;
import feature.portfoliobuilder.ui.PortfolioBuilderWindows;
import feature.volatilitylab.ui.ShowVolatilityLabAction;
import feature.watchlist.WatchlistManager;

import jalrotor.balance.BalanceWindow;

import pelbetec.CrossEntryAction;
import pelbetec.HotkeyAction;
import pelbetec.ShowMarginAction;
import pelbetec.ShowPositionsAction;

import trader.action.ConfigAction;
import trader.constrained.WindowLauncher;
import trader.common.factory.BaseWindowPanel;
import trader.common.tag.ActionTag;
import trader.common.tag.TimeTagLabels;

/**
 * The items of the main menu's trading and account sections. An item of a tool window opens the
 * window, or brings the window that the session's desktop holds under the item's key to the front;
 * an item of a hotkey action runs the action. The flag of an item makes it a check box item.
 */
public final class MainMenuItems {
    private MainMenuItems() {
    }

    public static JMenuItem createOptionChainItem() {
        return ActionMenuHolder.createItem(TimeTagLabels.OPTION_CHAIN, (Icon) null,
                e -> AppContext.getInstance().getOptionTraderManager().openTicker(MarketDataContract.DEFAULT), null, false);
    }

    public static JMenuItem createCrossItem() {
        return CrossEntryAction.MENU_FACTORY.createMenuItem(AppContext.getInstance().getActionContext());
    }

    /** Opens the windows of the portfolio builder. */
    public static JMenuItem createPortfolioBuilderItem() {
        return ActionMenuHolder.createItem(TimeTagLabels.PORTFOLIO_BUILDER, (Icon) null, e -> PortfolioBuilderWindows.open(), null, false);
    }

    public static JMenuItem createTradingItem() {
        return createToolItem(TimeTagLabels.TRADING, null, false);
    }

    public static JMenuItem createAdvancedMonitorItem() {
        return createToolItem(TimeTagLabels.ADVANCED_MONITOR, null, false);
    }

    public static JMenuItem createMonitorItem() {
        return createActivityMonitorItem(TimeTagLabels.MONITOR, null, false);
    }

    /** Opens a new watchlist, with the session's watchlist manager started. */
    public static JMenuItem createWatchlistItem() {
        return ActionMenuHolder.createItem(TimeTagLabels.WATCHLIST, (Icon) null, e -> {
            WatchlistManager.start(AppContext.getInstance());
            WatchlistManager.getInstance().openDefaultWatchlist();
        }, null, false);
    }

    /** Opens a window of the session's scanner. */
    public static JMenuItem createScannerItem() {
        return ActionMenuHolder.createItem(TimeTagLabels.SCANNER, (Icon) null,
                e -> AppContext.getInstance().getSidecarScannerFeature().openWindow(), null, false);
    }

    public static JMenuItem createAnalyticsItem() {
        return createToolItem(TimeTagLabels.ANALYTICS, null, false);
    }

    /** Opens a window of the volatility lab. */
    public static JMenuItem createVolatilityLabItem() {
        return ActionMenuHolder.createItem(TimeTagLabels.VOLATILITY_LAB, (Icon) null, e -> ShowVolatilityLabAction.open(), null, false);
    }

    public static JMenuItem createOrdersItem(boolean checkable) {
        return createActivityMonitorItem(TimeTagLabels.ORDERS, ActivityMonitorContentType.ORDERS, checkable);
    }

    /** Shows the executions of the session. */
    public static JMenuItem createTradesItem() {
        return createActivityMonitorItem(TimeTagLabels.TRADES, ActivityMonitorContentType.TRADES, false);
    }

    /** The account window, opened in the frame of the context. */
    public static JMenuItem createAccountWindowItem(final AppContext session, final ClientActionContext context, boolean checkable) {
        return ActionMenuHolder.createItem(TimeTagLabels.ACCOUNT_WINDOW, (Icon) null, e -> {
            if (!showTool(session, TimeTagLabels.ACCOUNT_WINDOW) && context.getFrame() != null) {
                context.getFrame().toFront();
            }
        }, null, checkable);
    }

    public static JMenuItem createPortfolioItem() {
        return createLauncherItem(TimeTagLabels.PORTFOLIO, AppContext.getInstance().getApplicationFactory().getPortfolioContext(), false);
    }

    public static JMenuItem createPositionsItem(AppContext session) {
        return createActionItem(TimeTagLabels.POSITIONS, new ShowPositionsAction(), session, false);
    }

    public static JMenuItem createBalancesItem() {
        return ActionMenuHolder.createItem(TimeTagLabels.BALANCES, (Icon) null, e -> BalanceWindow.open(), null, false);
    }

    public static JMenuItem createMarginItem(AppContext session, boolean checkable) {
        return createActionItem(TimeTagLabels.MARGIN, new ShowMarginAction(), session, checkable);
    }

    public static JMenuItem createPnlItem() {
        return createLauncherItem(TimeTagLabels.PNL, AppContext.getInstance().getWindowManager().getPnlCurvesLauncher(), false);
    }

    public static JMenuItem createReportsItem() {
        return createToolItem(TimeTagLabels.REPORTS, null, false);
    }

    public static JMenuItem createOptionHedgerItem() {
        return createToolItem(TimeTagLabels.OPTION_HEDGER, null, false);
    }

    public static JMenuItem createAllocationItem(final AppContext session) {
        return createWindowItem(TimeTagLabels.ALLOCATION, () -> session.getApplicationFactory().getAllocation(), false);
    }

    public static JMenuItem createTransferItem(ClientActionContext context, boolean checkable) {
        return createToolItem(TimeTagLabels.TRANSFERS, null, checkable);
    }

    public static JMenuItem createStatementsItem() {
        return createToolItem(TimeTagLabels.STATEMENTS, null, false);
    }

    public static JMenuItem createTaxItem(boolean checkable) {
        return createToolItem(TimeTagLabels.TAX_REPORTS, null, checkable);
    }

    public static JMenuItem createHistoryItem() {
        return createToolItem(TimeTagLabels.HISTORY, null, false);
    }

    public static JMenuItem createFundingItem() {
        return createToolItem(TimeTagLabels.FUNDING, null, false);
    }

    public static JMenuItem createRiskItem(boolean checkable) {
        return createToolItem(TimeTagLabels.RISK_VIEW, null, checkable);
    }

    public static JMenuItem createLimitsItem(boolean checkable) {
        return createToolItem(TimeTagLabels.LIMITS, null, checkable);
    }

    /**
     * An item that brings the tool window of the tag to the front of the session's desktop; a null
     * session means the running one.
     */
    static JMenuItem createToolItem(final ActionTag tag, final AppContext session, boolean checkable) {
        return ActionMenuHolder.createItem(tag, (Icon) null, e -> showTool(session, tag), null, checkable);
    }

    /** An item that opens the tool window that the maker makes on the item's first use. */
    static JMenuItem createWindowItem(ActionTag tag, final Supplier<? extends BaseWindowPanel> maker, boolean checkable) {
        final BaseWindowPanel[] window = new BaseWindowPanel[1];
        return ActionMenuHolder.createItem(tag, (Icon) null, e -> {
            if (window[0] == null) {
                window[0] = maker.get();
            }
            window[0].openWindow();
        }, null, checkable);
    }

    /**
     * An item that brings the tool window of the tag to the front of the running session's desktop,
     * or, when the desktop holds none, opens the window that the maker makes on the first such use
     * and registers it there under the tag's key.
     */
    static JMenuItem createToolWindowItem(final ActionTag tag, final Supplier<? extends BaseWindowPanel> maker, boolean checkable) {
        final BaseWindowPanel[] window = new BaseWindowPanel[1];
        return ActionMenuHolder.createItem(tag, (Icon) null, e -> {
            if (showTool(null, tag)) {
                return;
            }
            if (window[0] == null) {
                window[0] = maker.get();
            }
            window[0].openWindow();
            if (window[0].getComponent() instanceof Component) {
                AppContext.getInstance().getDesktop().register(tag.getKey(), (Component) window[0].getComponent());
            }
        }, null, checkable);
    }

    /** An item that brings the launcher's tool window to the front, opening it when none is. */
    static JMenuItem createLauncherItem(ActionTag tag, final WindowLauncher launcher, boolean checkable) {
        return ActionMenuHolder.createItem(tag, (Icon) null, e -> launcher.open(1, false), null, checkable);
    }

    /**
     * An item that shows the session's activity monitor next to the main window, with the content
     * of the type; a null type keeps the content that the monitor shows.
     */
    static JMenuItem createActivityMonitorItem(ActionTag tag, final ActivityMonitorContentType type, boolean checkable) {
        return ActionMenuHolder.createItem(tag, (Icon) null, e -> {
            ActivityMonitorWindow window = AppContext.getInstance().getMonitors().getDefaultModel().getWindow();
            if (type != null) {
                window.select(type);
            }
            window.show(AppContext.getMainWindow());
        }, null, checkable);
    }

    /** An item that runs the hotkey action through the session's hotkey manager. */
    static JMenuItem createActionItem(ActionTag tag, HotkeyAction action, AppContext session, boolean checkable) {
        JMenuItem item = checkable ? new JCheckBoxMenuItem() : new JMenuItem();
        item.setAction(new ConfigAction(session.getActionContext(), action, tag, null));
        return item;
    }

    /** @return false when the desktop holds no window under the tag's key */
    static boolean showTool(AppContext session, ActionTag tag) {
        AppContext context = session != null ? session : AppContext.getInstance();
        Window window = context.getDesktop().getEntry(tag.getKey());
        if (window == null) {
            return false;
        }
        window.setVisible(true);
        window.toFront();
        return true;
    }
}
