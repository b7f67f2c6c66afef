/*
 * Builds the trading-mode main popup menu as a series of sections: order entry, tools, analytics
 * and research, and optionally order management with its account submenu. Each item is added only
 * when its feature flag or static availability check allows. Constructors chain to the
 * two-argument form, whose boolean trims some analytics items and suppresses the order management
 * section. Items whose state can change later are wrapped in trackers through registerComponent,
 * and some are mapped to selector features in menuSelectors; onShow, refreshTrackedActions and
 * destroy then update or release that state. Each builder reads HotkeyAction.flowGuard once, and
 * the behaviour described here is the path taken when it is false.
 */
package pelbetec;

import feature.benchmarker.ShowBenchmarkerToolAction;
import feature.futtermstruct.FutTermHotkeyAction;
import feature.optionchain.ShowOptionChainAction;
import feature.optionhedger.OptionHedger;
import feature.portfoliobuilder.ui.ShowPortfolioBuilderAction;
import feature.probabilitylab.ShowOptionPDFLabAction;
import feature.selector.FeatureKey;
import feature.selector.SelectorFeature;
import feature.spreadscanner.ShowSpreadLabAction;
import feature.volatilitylab.ui.ShowVolatilityLabAction;

import norrivio.attribs.CrossType;

import java.awt.Component;

import javax.swing.JMenuItem;

import jclient.ApplicationMode;
import jclient.action.ClientActionContext;
import jclient.action.ui2menu.MainMenuItems;
import jclient.action.ui2menu.MultiChartMenuTracker;
import jclient.action.ui2menu.RefreshableMenu;
import jclient.action.ui2menu.ToolMenuItems;
import jclient.action.ui2menu.TraderMenuItems;
import jclient.page.ActionPage;
import jclient.page.PageLocator;
import jclient.page.PageType;

import ixnorel.multichart.MultiChart;

import jfix.FeatureFlags;

import veldaren.TagMenu;

import jutils.ErrorLog;

import trader.common.ActionKeys;
import trader.common.tag.ActionTag;
import trader.common.tag.TimeTagLabels;

import obtator.trader.common.DerivativeManagerHolder;

public class TradingMainMenu extends HotkeyPopupMenu
{
    // Research pages; each one is listed under the label at the same index
    private static final PageType[] pageTypes2;
    /**
     * The page loop indexes this array with the same counter as pageTypes2, bounded by
     * pageTypes2's length, so it must be at least as long.
     */
    private static final ActionTag[] tagTypes;
    /**
     * Subscription returned when the news submenu is built; destroy releases and clears it.
     */
    private DerivativeManagerHolder newsSubscription;
    /**
     * Created only when MultiChart is available, so refreshTrackedActions must tolerate null;
     * destroy also clears it.
     */
    private MultiChartMenuTracker multiChartTracker;
    /**
     * Null when the extra tools settings are disabled; otherwise it is built and initialized while
     * the analytics section is constructed, then refreshed along with the tracked actions.
     */
    private RefreshableMenu extraToolsMenu;
    
    @Override
    public ApplicationMode requiredMode() {
        return ApplicationMode.TRADING;
    }
    
    public TradingMainMenu() {
        // The default constructor uses the "Classic" name and the full layout, with the flag
        // false.
        this("Classic");
    }
    
    public TradingMainMenu(final String s) {
        this(s, false);
    }
    
    /**
     * When b is true, the analytics item, labs, volatility lab and launchpad entries are dropped
     * and the order management section is skipped; the research submenu is also built with b.
     * Sections are added in this fixed order, which also fixes their order in the menu.
     */
    public TradingMainMenu(final String s, final boolean b) {
        super(s);
        this.addOrderItems();
        this.addToolItems();
        this.addAnalysisItems(b);
        this.addResearchItems(b);
        if (!HotkeyAction.flowGuard) {
            if (!b) {
                this.addOrderManagementItems();
            }
            this.registerListeners();
        }
    }
    
    @Override
    protected void onShow() {
        // Called from show after the popup is displayed, so item states are recomputed each time
        // the menu opens.
        this.updateItemStates();
    }
    
    @Override
    public void refreshTrackedActions() {
        final boolean flowGuard = HotkeyAction.flowGuard;
        // The superclass refresh runs first; the multichart tracker and the extra tools menu are
        // refreshed only if they were created.
        super.refreshTrackedActions();
        TradingMainMenu menu = this;
        if (!flowGuard) {
            if (menu.multiChartTracker != null) {
                this.multiChartTracker.refresh();
            }
            menu = this;
        }
        RefreshableMenu extraMenu = menu.extraToolsMenu;
        if (!flowGuard) {
            if (extraMenu == null) {
                return;
            }
            extraMenu = this.extraToolsMenu;
        }
        extraMenu.refresh();
    }
    
    @Override
    public void show(final Component component, final int x, final int y) {
        // onShow runs only after the superclass has displayed the popup.
        super.show(component, x, y);
        this.onShow();
    }
    
    @Override
    public void destroy() {
        // Releases the news subscription before clearing the reference; the superclass teardown
        // runs last.
        ErrorLog.safeDestroy(this.newsSubscription);
        this.newsSubscription = null;
        this.multiChartTracker = null;
        super.destroy();
    }
    
    private void addOrderItems() {
        final boolean flowGuard = HotkeyAction.flowGuard;
        // Each order entry item is added only when its own condition holds: the persistent ticket
        // flag, the trader tools flag, option chain availability, cross type enabled, and
        // portfolio builder availability.
        this.addSectionHeader(TimeTagLabels.ORDER_ENTRY);
        final boolean ticketAllowed = this.getSession().getFeatureFlags().hasPersistentOrderTicket();
        final boolean traderToolsAllowed = this.getSession().getFeatureFlags().hasTraderTools();
        boolean show = ticketAllowed;
        Label_0118: {
            if (!flowGuard) {
                // When neither the ticket flag nor the trader tools flag is set, control jumps
                // straight to the option chain check and skips both add blocks, giving the same
                // result as testing each flag in turn.
                if (!show) {
                    show = traderToolsAllowed;
                    if (flowGuard) {
                        break Label_0118;
                    }
                    if (!show) {
                        show = ShowOptionChainAction.isAvailable();
                        break Label_0118;
                    }
                }
                show = ticketAllowed;
            }
            if (!flowGuard) {
                if (show) {
                    this.add(PersistentOrderTicketAction.PERSISTENT_ORDER_TICKET_ACTION.createMenuItem(this.getHotkeyManager()));
                }
                show = traderToolsAllowed;
            }
            if (!flowGuard) {
                // Trader tools add a primary item plus a submenu holding the settings, layout and
                // templates items.
                if (show) {
                    this.add(TraderMenuItems.createPrimaryItem());
                    final TagMenu traderMenu = new TagMenu(TimeTagLabels.TRADER_TOOLS);
                    traderMenu.add(TraderMenuItems.createSettingsItem());
                    traderMenu.add(TraderMenuItems.createLayoutItem());
                    traderMenu.add(TraderMenuItems.createTemplatesItem());
                    this.addComponent(traderMenu);
                }
                show = ShowOptionChainAction.isAvailable();
            }
        }
        if (!flowGuard) {
            if (show) {
                this.add(MainMenuItems.createOptionChainItem());
            }
            show = CrossType.isEnabled();
        }
        if (!flowGuard) {
            if (show) {
                this.add(MainMenuItems.createCrossItem());
            }
            show = ShowPortfolioBuilderAction.isAvailable();
        }
        if (show) {
            this.add(MainMenuItems.createPortfolioBuilderItem());
        }
    }
    
    private void addToolItems() {
        final boolean flowGuard = HotkeyAction.flowGuard;
        this.addSectionHeader(TimeTagLabels.TOOLS);
        // The trading item is kept so that a TradingEnabledMenuItem tracker can update it later.
        final JMenuItem tradingItem = this.add(MainMenuItems.createTradingItem());
        TradingMainMenu menu = this;
        if (!flowGuard) {
            menu.registerComponent(new TradingEnabledMenuItem(this, tradingItem));
            // Example: with the advanced monitor flag set, only the advanced monitor item is
            // added; without it, the plain monitor item is added instead, never both.
            if (this.getSession().getFeatureFlags().hasAdvancedMonitor()) {
                this.add(MainMenuItems.createAdvancedMonitorItem());
                if (flowGuard) {
                    menu = this;
                    menu.add(MainMenuItems.createMonitorItem());
                }
            }
            else {
                menu = this;
                menu.add(MainMenuItems.createMonitorItem());
            }
        }
        else {
            menu.add(MainMenuItems.createMonitorItem());
        }
        final TagMenu chartMenu = new TagMenu(TimeTagLabels.CHARTS);
        final JMenuItem newChartItem = chartMenu.add(ToolMenuItems.createNewChartItem());
        final JMenuItem chartLayoutItem = chartMenu.add(ToolMenuItems.createChartLayoutItem());
        // Both chart items are mapped to the CHARTS selector feature, so that feature governs them
        // together.
        this.getMenuSelectors().put(newChartItem, FeatureKey.CHARTS);
        this.getMenuSelectors().put(chartLayoutItem, FeatureKey.CHARTS);
        this.addComponent(chartMenu);
        this.addMenuItem(ToolMenuItems.createAlertsItem(), FeatureKey.ALERTS);
        this.add(MainMenuItems.createWatchlistItem());
        this.add(ToolMenuItems.createCalculatorItem());
        // The scanner item is registered with its tracker before it is added to the menu.
        final JMenuItem scannerItem = MainMenuItems.createScannerItem();
        this.registerComponent(new ScannerMenuItem(this, scannerItem));
        this.add(scannerItem);
        this.addMenuItem(ToolMenuItems.createRebalanceItem(), FeatureKey.REBALANCE);
    }
    
    private void addAnalysisItems(final boolean b) {
        final boolean flowGuard = HotkeyAction.flowGuard;
        this.addSectionHeader(TimeTagLabels.ANALYTICS);
        final FeatureFlags flags = this.getSession().getFeatureFlags();
        // Without the research fundamentals flag, the fundamentals submenu goes here in analytics;
        // with the flag, addResearchItems adds it under research instead, so it appears in exactly
        // one place.
        boolean show = flags.hasResearchFundamentals();
        if (!flowGuard) {
            if (!show) {
                this.addComponent(this.createFundamentalsMenu(this.fundamentalsMenuSpec));
            }
            show = ShowBenchmarkerToolAction.isBenchmarkerEnabled();
        }
        if (!flowGuard) {
            if (show) {
                this.add(ToolMenuItems.createBenchmarkerItem());
            }
            show = flags.hasMarketDepthTool();
        }
        if (!flowGuard) {
            if (show) {
                this.add(ToolMenuItems.createMarketDepthItem());
            }
            show = flags.hasHeatMap();
        }
        if (!flowGuard) {
            if (show) {
                this.add(ToolMenuItems.createHeatMapItem());
            }
            show = flags.hasRiskNavigator();
        }
        if (!flowGuard) {
            if (show) {
                this.addMenuItem(ToolMenuItems.createRiskNavigatorItem(false), FeatureKey.RISK_NAVIGATOR);
            }
            show = flags.hasOptionAnalytics();
        }
        if (!flowGuard) {
            if (show) {
                this.add(ToolMenuItems.createOptionAnalyticsItem());
            }
            // From here b gates several entries; when b is true, the analytics item is skipped
            // without checking its flag.
            show = b;
        }
        Label_0070: {
            if (!flowGuard) {
                if (show) {
                    break Label_0070;
                }
                show = flags.hasAnalyticsTool();
            }
            if (show) {
                this.add(MainMenuItems.createAnalyticsItem());
            }
        }
        final TagMenu chartToolsMenu = new TagMenu(TimeTagLabels.CHART_TOOLS);
        chartToolsMenu.add(ToolMenuItems.createChartToolsItem());
        chartToolsMenu.add(this.createIndicatorItem());
        this.addComponent(chartToolsMenu);
        // Labs: when b is false, the spread lab, option PDF lab and volatility lab are checked in
        // that order, and the first available one adds a single labs item, skipping the later
        // checks. Example: with the spread lab unavailable and the PDF lab available, one labs
        // item is added and the volatility lab is not tested here.
        boolean condition = b;
        Label_0193: {
            if (!flowGuard) {
                if (!condition) {
                    condition = ShowSpreadLabAction.isAvailable();
                    if (!flowGuard) {
                        if (condition) {
                            this.add(ToolMenuItems.createLabsItem());
                            condition = b;
                            break Label_0193;
                        }
                        condition = ShowOptionPDFLabAction.isAvailable();
                    }
                    if (!flowGuard) {
                        if (condition) {
                            this.add(ToolMenuItems.createLabsItem());
                            condition = b;
                            break Label_0193;
                        }
                        condition = ShowVolatilityLabAction.isAvailable();
                    }
                    if (!flowGuard) {
                        if (condition) {
                            this.add(ToolMenuItems.createLabsItem());
                        }
                        condition = b;
                    }
                }
                else {
                    condition = b;
                }
            }
        }
        // Separately from the labs item, a volatility lab item is added when b is false and that
        // lab is available; with only the volatility lab available, both the labs item and this
        // item are added.
        if (!flowGuard) {
            if (!condition) {
                condition = ShowVolatilityLabAction.isAvailable();
                if (!flowGuard) {
                    if (condition) {
                        this.add(MainMenuItems.createVolatilityLabItem());
                    }
                    condition = MultiChart.isAvailable();
                }
            }
            else {
                condition = MultiChart.isAvailable();
            }
        }
        if (!flowGuard) {
            if (condition) {
                // Kept in a field so that refreshTrackedActions can refresh it.
                this.multiChartTracker = new MultiChartMenuTracker(this);
            }
            this.add(ToolMenuItems.createTimeSalesItem(false));
            condition = b;
        }
        if (!flowGuard) {
            if (!condition) {
                // The launchpad item, present only in the full layout, takes its text from the
                // LAUNCHPAD label and gets a tracker before it is added.
                final JMenuItem launchpadItem = ToolMenuItems.createLaunchpadItem();
                launchpadItem.setText(TimeTagLabels.LAUNCHPAD.getText());
                this.registerComponent(new LaunchpadMenuItem(this, launchpadItem));
                this.add(launchpadItem);
            }
            condition = flags.getExtraToolsSettings().isDisabled();
        }
        if (!condition) {
            // Initialized before being added; the field lets refreshTrackedActions refresh it
            // later.
            this.extraToolsMenu = new ExtraToolsMenu(this, this.getClient());
            this.extraToolsMenu.initialize();
            this.add(this.extraToolsMenu);
        }
        // The customize item always ends the analytics section.
        this.add(ToolMenuItems.createCustomizeItem());
    }
    
    private void addResearchItems(final boolean b) {
        final boolean flowGuard = HotkeyAction.flowGuard;
        // The research header is a tagged item titled from the session's page locator; it is
        // handed to ResearchSectionTracker at the end, together with the other research
        // components.
        final JMenuItem researchHeader = this.addTaggedItem(TimeTagLabels.RESEARCH, PageLocator.forSession(this.getSession()).getTitle());
        final TagMenu researchMenu = this.createSubMenu(this.researchMenuSpec, b);
        TradingMainMenu menu = this;
        TagMenu fundamentals;
        if (!flowGuard) {
            menu.addComponent(researchMenu);
            // fundamentals stays null when the flag is off, and that null is passed on to
            // ResearchSectionTracker.
            if (!this.getSession().getFeatureFlags().hasResearchFundamentals()) {
                fundamentals = null;
            }
            else {
                menu = this;
                fundamentals = menu.createFundamentalsMenu(this.fundamentalsMenuSpec);
            }
        }
        else {
            fundamentals = menu.createFundamentalsMenu(this.fundamentalsMenuSpec);
        }
        final TagMenu fundamentalsMenu = fundamentals;
        JMenuItem item = fundamentalsMenu;
        if (!flowGuard) {
            if (item != null) {
                this.addComponent(fundamentalsMenu);
            }
            // researchItem is not added to this menu directly; it is inserted into the pages
            // submenu after the loop.
            item = ToolMenuItems.createResearchItem();
        }
        final JMenuItem researchItem = item;
        this.registerComponent(new ResearchMenuItem(this, researchItem));
        // The selectors submenu gets a tracker and is also registered as a menu, then placed
        // inside the pages submenu.
        final TagMenu selectorsMenu = ToolMenuItems.createSelectorsMenu(this.getSelectors());
        this.registerComponent(new SelectorsMenuTracker(this, selectorsMenu));
        this.registerMenu(selectorsMenu);
        final TagMenu pagesMenu = new TagMenu(TimeTagLabels.RESEARCH_PAGES);
        // Builds one tagged item per research page, pairing pageTypes2[i] with tagTypes[i], and
        // attaches a ResearchPageMenuItem tracker carrying that tag.
        int i = 0;
        while (true) {
            if (i < TradingMainMenu.pageTypes2.length) {
                final JMenuItem pageItem = pagesMenu.add(this.createTaggedActionItem(TradingMainMenu.tagTypes[i], null, TradingMainMenu.pageTypes2[i]));
                final ActionTag pageTag = TradingMainMenu.tagTypes[i];
                this.registerComponent(new ResearchPageMenuItem(this, pageItem, pageTag));
                ++i;
                if (flowGuard) {
                    break;
                }
                continue;
            }
            // Both inserts use index 0, so the later one ends up first. Example: after the loop
            // the submenu holds the six pages; inserting researchItem puts research above summary,
            // and inserting selectorsMenu then puts selectors above research.
            pagesMenu.add(researchItem, 0);
            pagesMenu.add(selectorsMenu, 0);
            this.addComponent(pagesMenu);
            break;
        }
        final TagMenu newsMenu = ShowResearchNewsWindowAction.createNewsMenu();
        // The subscription is stored so that destroy can release it.
        this.newsSubscription = ShowResearchNewsWindowAction.subscribe(newsMenu);
        this.registerComponent(new NewsMenuTracker(this, newsMenu));
        this.addComponent(newsMenu);
        // One tracker receives every research component, including a null fundamentals menu when
        // that flag is off.
        this.registerComponent(new ResearchSectionTracker(this, researchHeader, researchMenu, fundamentalsMenu, pagesMenu, newsMenu, researchItem, selectorsMenu));
        this.addWorkspaceItems();
    }
    
    private void addOrderManagementItems() {
        // The client serves as both arguments of the action context.
        final ClientActionContext context = new ClientActionContext(this.getClient(), this.getClient());
        final MainWinHotkeyMgr hotkeyManager = this.getHotkeyManager();
        this.addSectionHeader(TimeTagLabels.ORDER_MANAGEMENT);
        this.add(MainMenuItems.createOrdersItem(false));
        this.add(MainMenuItems.createTradesItem());
        if (!HotkeyAction.flowGuard) {
            // The advanced order management item exists only if it is available at build time; its
            // tracker then re-checks availability and permission each time it is queried.
            if (ShowAdvancedOrderManagement.isAvailable()) {
                final JMenuItem orderManagementItem = this.add(ShowAdvancedOrderManagement.ADVANCED_ORDER_MANAGEMENT_ACTION.createMenuItem(this.getHotkeyManager()));
                this.registerComponent(new OrderManagementMenuItem(this, orderManagementItem));
            }
            this.add(ToolMenuItems.createHotkeysItem(hotkeyManager));
            this.addComponent(this.buildAccountMenu(context, hotkeyManager));
        }
    }
    
    private TagMenu buildAccountMenu(final ClientActionContext context, final MainWinHotkeyMgr mainWinHotkeyMgr) {
        final boolean flowGuard = HotkeyAction.flowGuard;
        // Account submenu: summary, account window and portfolio are always present, the rest
        // depend on feature flags or static availability checks, and finishBuild is called once
        // every item has been added.
        final TagMenu menu = new TagMenu(TimeTagLabels.ACCOUNT);
        menu.add(this.createTaggedActionItem(TimeTagLabels.ACCOUNT_SUMMARY, ActionKeys.ACCOUNT_SUMMARY.getKey(), PageType.ACCOUNT_SUMMARY));
        menu.add(MainMenuItems.createAccountWindowItem(this.getSession(), context, false));
        menu.add(MainMenuItems.createPortfolioItem());
        boolean show = this.getSession().getFeatureFlags().hasPositions();
        if (!flowGuard) {
            if (show) {
                menu.add(MainMenuItems.createPositionsItem(this.getSession()));
            }
            // addHotkeyItem both adds the item to the account submenu and records its selector
            // feature.
            this.addHotkeyItem(menu, MainMenuItems.createBalancesItem(), FeatureKey.BALANCES);
            this.addHotkeyItem(menu, MainMenuItems.createMarginItem(this.getSession(), false), FeatureKey.MARGIN);
            menu.add(MainMenuItems.createPnlItem());
            menu.add(MainMenuItems.createReportsItem());
            show = OptionHedger.isAvailable();
        }
        if (!flowGuard) {
            if (show) {
                menu.add(MainMenuItems.createOptionHedgerItem());
            }
            show = this.getSession().getFeatureFlags().hasAllocation();
        }
        if (!flowGuard) {
            if (show) {
                menu.add(MainMenuItems.createAllocationItem(this.getSession()));
            }
            show = this.getSession().getFeatureFlags().hasTransfers();
        }
        if (!flowGuard) {
            if (show) {
                this.addHotkeyItem(menu, MainMenuItems.createTransferItem(context, false), FeatureKey.TRANSFERS);
            }
            menu.add(MainMenuItems.createStatementsItem());
            menu.add(MainMenuItems.createMonitorItem());
            show = this.getSession().getFeatureFlags().hasTaxReports();
        }
        JMenuItem item;
        Label_0190: {
            if (!flowGuard) {
                if (show) {
                    this.addHotkeyItem(menu, MainMenuItems.createTaxItem(false), FeatureKey.TAX_REPORTS);
                }
                menu.add(MainMenuItems.createHistoryItem());
                // This return value is overwritten just below, so the item registered with
                // AccountHistoryMenuItem is the account history entry, not funding.
                item = menu.add(MainMenuItems.createFundingItem());
                if (flowGuard) {
                    break Label_0190;
                }
                show = this.getSession().getFeatureFlags().hasRiskView();
            }
            if (show) {
                this.addHotkeyItem(menu, MainMenuItems.createRiskItem(false), FeatureKey.RISK_VIEW);
            }
            item = menu.add(this.createTaggedActionItem(TimeTagLabels.ACCOUNT_HISTORY, null, PageType.ACCOUNT_HISTORY));
        }
        final JMenuItem historyItem = item;
        TradingMainMenu self = this;
        if (!flowGuard) {
            self.registerComponent(new AccountHistoryMenuItem(this, historyItem));
            if (this.getSession().getFeatureFlags().hasLimits()) {
                self = this;
                self.addHotkeyItem(menu, MainMenuItems.createLimitsItem(false), FeatureKey.LIMITS);
            }
        }
        else {
            self.addHotkeyItem(menu, MainMenuItems.createLimitsItem(false), FeatureKey.LIMITS);
        }
        // The performance, set alarm, arbitrage meter and audit items keep their returned
        // JMenuItem so a tracker can be registered for each.
        final JMenuItem performanceItem = menu.add(this.createTaggedActionItem(TimeTagLabels.PERFORMANCE, ActionKeys.PERFORMANCE.getKey(), PageType.PERFORMANCE));
        this.registerComponent(new PerformanceMenuItemTracker(this, performanceItem));
        boolean available = OpenPortfolioEnhancerAction.isPortfolioEnhancerEnabled();
        if (!flowGuard) {
            if (available) {
                this.addHotkeyItem(menu, this.createTaggedActionItem(TimeTagLabels.PORTFOLIO_ENHANCER, null, PageType.PORTFOLIO_ENHANCER), FeatureKey.PORTFOLIO_ENHANCER);
            }
            // The alarm item wraps a new SetAlarmAction in an ActionPage instead of naming a page
            // type.
            final JMenuItem alarmItem = menu.add(this.createTaggedActionItem(TimeTagLabels.SET_ALARM, ActionKeys.SET_ALARM.getKey(), new ActionPage(new SetAlarmAction())));
            this.registerComponent(new SetAlarmMenuItem(this, alarmItem));
            available = EditModelAction.isAvailable();
        }
        if (!flowGuard) {
            if (available) {
                menu.add(ToolMenuItems.createEditModelItem(mainWinHotkeyMgr));
            }
            available = ShowArbitrageMeterAction.isAvailable();
        }
        if (!flowGuard) {
            if (available) {
                final JMenuItem arbitrageItem = menu.add(ToolMenuItems.createArbitrageMeterItem());
                this.registerComponent(new ArbitrageMeterMenuItem(this, arbitrageItem));
            }
            available = FutTermHotkeyAction.isAvailable();
        }
        if (available) {
            menu.add(FutTermHotkeyAction.createMenuItem(this.getHotkeyManager()));
        }
        final JMenuItem auditItem = menu.add(ToolMenuItems.createAuditItem());
        this.registerComponent(new AuditMenuItem(this, auditItem));
        // finishBuild runs only after the last item, the audit entry, has been added.
        menu.finishBuild();
        return menu;
    }
    
    /**
     * Records the item's selector feature in menuSelectors and then adds the item to the given
     * submenu; balances, margin, transfers, tax, risk, limits and portfolio enhancer items all go
     * through here.
     */
    private void addHotkeyItem(final TagMenu menu, final JMenuItem menuItem, final SelectorFeature selectorFeature) {
        this.menuSelectors.put(menuItem, selectorFeature);
        menu.add(menuItem);
    }
    
    static {
        // Both arrays hold six entries in matching order, so index i pairs a page type with its
        // label; adding a page means adding to both arrays at the same position.
        pageTypes2 = new PageType[] { PageType.RESEARCH_SUMMARY, PageType.RESEARCH_ANALYSTS, PageType.RESEARCH_ESTIMATES, PageType.RESEARCH_OWNERSHIP, PageType.RESEARCH_FILINGS, PageType.RESEARCH_CALENDAR };
        tagTypes = new ActionTag[] { TimeTagLabels.RESEARCH_SUMMARY, TimeTagLabels.RESEARCH_ANALYSTS, TimeTagLabels.RESEARCH_ESTIMATES, TimeTagLabels.RESEARCH_OWNERSHIP, TimeTagLabels.RESEARCH_FILINGS, TimeTagLabels.RESEARCH_CALENDAR };
    }
}
