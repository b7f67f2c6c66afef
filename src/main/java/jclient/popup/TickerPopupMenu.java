/*
 * Builds the right-click popup shown for a selected contract and keeps its items in step with the
 * current selection. The constructor asks the page Context, the application mode and the user's
 * permissions which items and submenus to add. Larger groups of items are PopupSection objects
 * that install themselves into this menu and are kept in actionHandlers. applySelection is the
 * central refresh: it pushes the contract to every section, the RFQ and what-if menus and the
 * header panel, then sets the text and visibility of single items. show prepares items that depend
 * on the click position, and destroy tears down the tracker, the layout helper and every section.
 */
package jclient.popup;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Point;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.swing.JComponent;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.SwingUtilities;

import feature.combo.neutral.NeutralComboSupport;
import feature.selector.FeatureIds;
import feature.selector.SelectionTracker;
import feature.selector.menu.MenuClientProperties;
import feature.selector.menu.SelectorPopup;

import jclient.ApplicationMode;
import jclient.ClientContext;
import jclient.ComboCallback;
import jclient.ContractInfo;
import jclient.CustomTable;
import jclient.MenuSeparatorCleaner;
import jclient.MenuVisibilityUpdater;
import jclient.Refreshable;
import jclient.UnderlyingSupport;
import jclient.action.FeatureUsageListener;

import pelbetec.AdjustComboFactorAction;
import pelbetec.BuyFacilitationAction;
import pelbetec.BuySolicitationAction;
import pelbetec.ConfigureOrderDefaultsAction;
import pelbetec.CrossEntryAction;
import pelbetec.EditDividendsAction;
import pelbetec.EnterCusipAction;
import pelbetec.EnterDMMGuidelineAction;
import pelbetec.HotkeyAction;
import pelbetec.HotkeyMgr;
import pelbetec.LaunchMdSubscriptionAction;
import pelbetec.LiquidateLastAction;
import pelbetec.MakeUnderlyingPermanentAction;
import pelbetec.NextContractAction;
import pelbetec.SellFacilitationAction;
import pelbetec.SellSolicitationAction;
import pelbetec.ShowExecutionsAction;
import pelbetec.ShowLegsAction;
import pelbetec.ShowUnderlyingAction;
import pelbetec.selection.Context;
import pelbetec.selection.SelectionContext;
import pelbetec.selection.SelectionItem;
import pelbetec.selection.SelectionListener;
import pelbetec.selection.SelectionProvider;
import pelbetec.selection.SelectionSource;

import veldaren.MenuStyler;
import veldaren.TitledMenu;
import veldaren.contract.ContractTable;

import jutils.ErrorLog;

import trader.action.HotkeyMenuAction;
import trader.action.MenuAction;
import trader.action.rfq.RfqMenuFactory;
import trader.common.SeparatorGroups;
import trader.common.action.SelectionPopupMenu;
import trader.common.hotkey.HotkeyScope;
import trader.common.quote.QuoteTable;
import trader.common.tag.TimeTagLabels;
import trader.option.gui.OptionChainPanel;

import obtator.trader.common.traverse.Traverser;
import obtator.trader.common.traverse.Traversers;

public class TickerPopupMenu extends SelectionPopupMenu implements SelectorPopup, Refreshable, TickerMenu, SelectionListener {
    /**
     * Page context fixed at construction; it decides which items exist and, in applySelection,
     * whether portfolio multi-selection and underlying rules apply.
     */
    private final Context pageContext;
    /**
     * Registered with the selector menu registry at the end of the constructor and released in
     * destroy.
     */
    private final SelectionTracker selectionHelper;
    private final TitledMenu tradingMenu;
    private final TitledMenu toolsMenu;
    private final TitledMenu rfqMenu;
    private final TitledMenu infoMenu;
    private final JMenuItem neutralComboItem;
    /**
     * The underlying, permanent-underlying and cross-entry items stay null unless their context or
     * permission checks pass, so every later use null-checks them.
     */
    private JMenuItem underlyingItem;
    private JMenuItem permanentUnderlyingItem;
    private JMenuItem crossEntryItem;
    private final WhatIfMenu quoteMenu;
    private final AddPositionSection ordersPanelHelper;
    /**
     * Created only when the header panel is built; scheduleLayout, adjustHeight, notifyFinished
     * and setFont do nothing while it is null.
     */
    private PopupLayoutHelper popupHelper;
    private ContractDisplayModeItem columnVisibilityItem;
    /**
     * Header panel, created only when showInfoMenu is true, which needs both addNeutralItem and
     * includeInfoMenuRegardless to be false.
     */
    private PopupHeaderPanel themeHelper;
    /**
     * Sections in install order; applySelection updates them and destroy releases them in this
     * same order.
     */
    private final List<PopupSection> actionHandlers;
    private EditSection editSectionHelper;
    private final JMenuItem liquidateItem;
    /**
     * Non-null only on the ACCOUNT_PORTFOLIO page, where it supplies header and footer items and
     * liquidation rules.
     */
    private final PortfolioMenuItems portfolioMenus;

    private static ApplicationMode getCurrentMode() {
        return ClientContext.getInstance().getApplicationMode();
    }

    public Context getContext() {
        return this.pageContext;
    }

    public JMenu getTradingMenu() {
        return this.tradingMenu;
    }

    public JMenu getToolsMenu() {
        return this.toolsMenu;
    }

    public JMenu getRfqMenu() {
        return this.rfqMenu;
    }

    public JMenu getInfoMenu() {
        return this.infoMenu;
    }

    public JMenu getQuoteMenu() {
        return this.quoteMenu;
    }

    public List<PopupSection> getActionHandlers() {
        return this.actionHandlers;
    }

    /**
     * Popup for the trading page with the default selection source and hotkey scope; like create,
     * it can return null.
     */
    public static TickerPopupMenu createDefault() {
        return create(SelectionSource.DEFAULT, HotkeyScope.DEFAULT, Context.TRADING_PAGE);
    }

    public static TickerPopupMenu create(SelectionSource source, HotkeyScope hotkeyStore, Context context) {
        ContextSelectionProvider selectionProvider = new ContextSelectionProvider(hotkeyStore, context, source);
        return create(selectionProvider, source, hotkeyStore, context);
    }

    /**
     * Returns null when the context is missing or refuses a ticker popup. addNeutralItem is true
     * when the source is a quote or contract table, so those tables get no header panel or layout
     * helper.
     */
    public static TickerPopupMenu create(SelectionProvider provider, SelectionSource source, HotkeyScope hotkeyStore, Context context) {
        if (context == null || !context.canShowTickerPopupMenu()) {
            return null;
        }
        return new TickerPopupMenu(provider, hotkeyStore.getHotkeyMgr(), context, isQuoteOrContract(source), false, true);
    }

    /**
     * Uses an empty theme path.
     */
    protected TickerPopupMenu(SelectionProvider selectionProvider, HotkeyMgr hotkeyMgr, Context context, boolean addNeutralItem, boolean includeInfoMenuRegardless, boolean enableExercise) {
        this(selectionProvider, hotkeyMgr, context, addNeutralItem, includeInfoMenuRegardless, enableExercise, "");
    }

    protected TickerPopupMenu(SelectionProvider selectionProvider, HotkeyMgr hotkeyMgr, Context context, boolean addNeutralItem, boolean includeInfoMenuRegardless, boolean allowOptionExercise, String themePath) {
        super(selectionProvider);
        this.selectionHelper = new SelectionTracker();
        this.tradingMenu = new TitledMenu(TimeTagLabels.TRADE_MENU);
        this.toolsMenu = new TitledMenu(TimeTagLabels.TOOLS_MENU);
        this.rfqMenu = new RfqMenuFactory().createMenu();
        this.infoMenu = new TitledMenu(TimeTagLabels.INFO_MENU);
        this.quoteMenu = new WhatIfMenu();
        this.actionHandlers = new ArrayList();
        // Runs before themeHelper is assigned, so the overridden setThemeKey only reaches super
        // here; the header panel picks up the key when it is built below.
        setThemeKey(themePath);
        this.pageContext = context;
        this.portfolioMenus = this.pageContext == Context.ACCOUNT_PORTFOLIO ? new PortfolioMenuItems() : null;
        // Always created, but added only on the trading page with neutral combos allowed;
        // applySelection sets its visibility either way.
        this.neutralComboItem = NeutralComboSupport.createMenuItem((ComboCallback) null);
        putClientProperty(MenuClientProperties.SELECTOR_MENU, MenuClientProperties.SELECTOR_MENU);
        // Example: a QuoteTable source gives addNeutralItem true and includeInfoMenuRegardless
        // false, so showInfoMenu ends up false.
        boolean showInfoMenu;
        if (includeInfoMenuRegardless) {
            showInfoMenu = false;
        } else {
            showInfoMenu = !addNeutralItem;
        }
        if (showInfoMenu) {
            this.themeHelper = new PopupHeaderPanel(hotkeyMgr, this);
            this.themeHelper.setThemeKey(getCurrentThemeKey());
        }
        // Portfolio header items go first, with a separator after them.
        if (this.portfolioMenus != null) {
            add(this.portfolioMenus.getFirstHeaderItem());
            add(this.portfolioMenus.getSecondHeaderItem());
            addSeparator();
        }
        if (this.pageContext.canLaunchMdSubscription()) {
            add(LaunchMdSubscriptionAction.MENU_FACTORY.createMenuItem(hotkeyMgr));
        }
        if (this.pageContext.canShowTradingToolsMenu()) {
            // Each installed section is recorded so applySelection and destroy can reach it.
            TradingToolsSection marketDepthImpl = new TradingToolsSection();
            this.actionHandlers.add(marketDepthImpl);
            marketDepthImpl.install(this, hotkeyMgr);
        }
        if (this.pageContext.canShowInfoToolsMenu()) {
            InfoToolsSection executionImpl = new InfoToolsSection();
            this.actionHandlers.add(executionImpl);
            executionImpl.install(this, hotkeyMgr);
        }
        // Solicitation and facilitation items are left out of the reduced menu built when
        // includeInfoMenuRegardless is true.
        if (!includeInfoMenuRegardless && getAppContext().allowsSolicitation()) {
            add(BuySolicitationAction.MENU_FACTORY.createMenuItem(hotkeyMgr));
            add(SellSolicitationAction.MENU_FACTORY.createMenuItem(hotkeyMgr));
            add(BuyFacilitationAction.MENU_FACTORY.createMenuItem(hotkeyMgr));
            add(SellFacilitationAction.MENU_FACTORY.createMenuItem(hotkeyMgr));
        }
        if (getAppContext().getPermissions().allowsCrossEntry()) {
            this.crossEntryItem = CrossEntryAction.MENU_FACTORY.createMenuItem(hotkeyMgr);
            add(this.crossEntryItem);
        }
        if (!includeInfoMenuRegardless && this.pageContext.canShowTradeMenu() && getCurrentMode().allowsTradingAction()) {
            add(buildTradingMenu(hotkeyMgr, this.pageContext));
        }
        // The tools menu has the same conditions as the trade menu, plus the tools-menu
        // permission.
        if (!includeInfoMenuRegardless && this.pageContext.canShowTradeMenu() && getCurrentMode().allowsTradingAction() && getAppContext().getPermissions().allowsToolsMenu()) {
            add(buildToolsMenu(hotkeyMgr));
        }
        if (this.pageContext.canShowUnderlyingContract() && allowOptionExercise) {
            // Linking the separator to the underlying items groups them, so the separator can
            // follow their visibility.
            JPopupMenu.Separator separator = new JPopupMenu.Separator();
            add(separator);
            this.underlyingItem = ShowUnderlyingAction.MENU_FACTORY.createMenuItem(hotkeyMgr);
            if (this.underlyingItem != null) {
                add(PopupMenuSupport.withFeature(this.underlyingItem, FeatureIds.SHOW_UNDERLYING));
            }
            SeparatorGroups.link(this.underlyingItem, separator);
            this.permanentUnderlyingItem = MakeUnderlyingPermanentAction.MENU_FACTORY.createMenuItem(hotkeyMgr);
            if (this.permanentUnderlyingItem != null) {
                add(this.permanentUnderlyingItem);
                SeparatorGroups.link(this.permanentUnderlyingItem, separator);
                // Starts hidden; applySelection shows it only for a single option whose underlying
                // is temporary.
                this.permanentUnderlyingItem.setVisible(false);
            }
        }
        if (!includeInfoMenuRegardless && this.pageContext.canShowRFQ()) {
            this.rfqMenu.addActionListener(new FeatureUsageListener(getAppContext(), FeatureIds.RFQ));
            add(this.rfqMenu);
            MenuStyler.applyStyle(this.rfqMenu);
        }
        if (!includeInfoMenuRegardless) {
            if (getAppContext().getPermissions().allowsDmmGuideline()) {
                add(EnterDMMGuidelineAction.MENU_FACTORY.createMenuItem(hotkeyMgr));
            }
            if (!addNeutralItem && this.pageContext.canShowLegs()) {
                add(ShowLegsAction.MENU_FACTORY.createMenuItem(hotkeyMgr));
            }
            if (this.pageContext.canShowLegs()) {
                add(AdjustComboFactorAction.MENU_FACTORY.createMenuItem(hotkeyMgr));
            }
            // Next-contract items, and option-chain chart menus on option trader pages, are
            // skipped on the blotter orders panel.
            if (!this.pageContext.isBlotterOrdersPanel() && this.pageContext.canShowNextContract()) {
                addNextContractItems(hotkeyMgr);
                addSeparator();
                if (this.pageContext.isOptionTrader()) {
                    if (selectionProvider != null && (selectionProvider.getComponent() instanceof Component)) {
                        // The chart menus come from the OptionChainPanel that contains the
                        // selection provider's component, if there is one.
                        OptionChainPanel optChainPage = (OptionChainPanel) SwingUtilities.getAncestorOfClass(OptionChainPanel.class, selectionProvider.getComponent());
                        if (optChainPage != null) {
                            Iterator it = optChainPage.getChartSupport().getChartMenus().iterator();
                            while (it.hasNext()) {
                                JComponent historyChartsMenu = (JComponent) it.next();
                                add(historyChartsMenu);
                            }
                        }
                    }
                }
            }
        }
        if (this.pageContext.canShowChartsMenus()) {
            ChartsSection chartImpl = new ChartsSection();
            this.actionHandlers.add(chartImpl);
            chartImpl.install(this, hotkeyMgr);
        }
        if (this.pageContext.canShowWhatIf()) {
            add(PopupMenuSupport.withFeature(this.quoteMenu, FeatureIds.WHAT_IF));
        }
        // Stays null unless the context allows add-position; updateSelection checks for null
        // before using it.
        if (!this.pageContext.canShowAddPosition()) {
            this.ordersPanelHelper = null;
        } else {
            this.ordersPanelHelper = new AddPositionSection();
            this.actionHandlers.add(this.ordersPanelHelper);
            this.ordersPanelHelper.install(this, hotkeyMgr);
        }
        // Installed for every context, unlike the other sections.
        CommonSection purchaseImpl = new CommonSection();
        this.actionHandlers.add(purchaseImpl);
        purchaseImpl.install(this, hotkeyMgr);
        if (!includeInfoMenuRegardless) {
            if (getAppContext().allowsNeutralCombo() && this.pageContext == Context.TRADING_PAGE) {
                add(this.neutralComboItem);
            }
            if (this.pageContext.canEnterCusip()) {
                add(EnterCusipAction.MENU_FACTORY.createMenuItem(hotkeyMgr));
            }
            if (this.pageContext.canEditDividends()) {
                add(EditDividendsAction.MENU_FACTORY.createMenuItem(hotkeyMgr));
            }
            if (this.pageContext.canConfigureOrderPresets()) {
                add(ConfigureOrderDefaultsAction.MENU_FACTORY.createMenuItem(hotkeyMgr, TimeTagLabels.CONFIGURE_ORDER_DEFAULTS));
            }
            if (this.pageContext.canShowContractDisplayMode() && getCurrentMode() == ApplicationMode.TRADING) {
                this.columnVisibilityItem = new ContractDisplayModeItem(getAppContext());
                add(this.columnVisibilityItem);
            }
        } else {
            // The reduced menu gets a separator here in place of the neutral combo, CUSIP,
            // dividend, order-default and display-mode items.
            addSeparator();
        }
        // Executions
        MenuAction showExecutionsAction = new HotkeyMenuAction(hotkeyMgr, new ShowExecutionsAction(true), TimeTagLabels.SHOW_EXECUTIONS);
        if (this.pageContext.canShowExecutions()) {
            add(PopupMenuSupport.withFeature(showExecutionsAction.getMenuItem(), FeatureIds.EXECUTIONS));
        }
        // Always added; applySelection sets its text and, on portfolio pages or for
        // multi-selection, its visibility.
        this.liquidateItem = LiquidateLastAction.MENU_FACTORY.createMenuItem(hotkeyMgr);
        add(PopupMenuSupport.withFeature(this.liquidateItem, FeatureIds.LIQUIDATE_LAST));
        if (this.portfolioMenus != null) {
            add(this.portfolioMenus.getFirstFooterItem());
            // The optional footer item may be null and is added only when present.
            if (this.portfolioMenus.getOptionalFooterItem() != null) {
                add(this.portfolioMenus.getOptionalFooterItem());
            }
            add(this.portfolioMenus.getSecondFooterItem());
            add(this.portfolioMenus.getThirdFooterItem());
            add(this.portfolioMenus.getFourthFooterItem());
            add(this.portfolioMenus.getFifthFooterItem());
        }
        // Edit section only when addNeutralItem is false; show calls prepare on it before every
        // display.
        if (!addNeutralItem && this.pageContext.canShowEditSection()) {
            this.editSectionHelper = new EditSection(this.pageContext);
            this.actionHandlers.add(this.editSectionHelper);
            this.editSectionHelper.install(this, hotkeyMgr);
        }
        // Selection support is set up before the tracker is registered with the selector registry.
        initSelectionSupport();
        getAppContext().getSelectorSupport().getMenuRegistry().register(this, this.selectionHelper);
        // Without the header panel, no layout helper is made and no hotkeys are bound through it.
        if (!showInfoMenu) {
            return;
        }
        this.popupHelper = new PopupLayoutHelper(this);
        PopupMenuSupport.bindHotkeys(this.popupHelper, hotkeyMgr, this.pageContext);
    }

    /**
     * Forwards the key to the header panel when it exists, then to the base menu.
     */
    @Override
    public void setThemeKey(String themeKey) {
        if (this.themeHelper != null) {
            this.themeHelper.setThemeKey(themeKey);
        }
        super.setThemeKey(themeKey);
    }

    private static boolean isQuoteOrContract(SelectionSource source) {
        return (source instanceof QuoteTable) || (source instanceof ContractTable);
    }

    /**
     * Empty hook.
     */
    protected void onInit() {
    }

    private TitledMenu buildTradingMenu(HotkeyMgr hotkeyMgr, Context context) {
        return PopupMenuSupport.fillTradeMenu(this.tradingMenu, hotkeyMgr, context);
    }

    private TitledMenu buildToolsMenu(HotkeyMgr hotkeyMgr) {
        return PopupMenuSupport.fillToolsMenu(this.toolsMenu, hotkeyMgr);
    }

    /**
     * Adds a separator and then one item for each NextContractAction action. FEATURE_IDS is read
     * at the same index, so it must be at least as long as ACTIONS. The separator is linked to the
     * first item created.
     */
    private void addNextContractItems(HotkeyMgr hotkeyMgr) {
        JPopupMenu.Separator separator = new JPopupMenu.Separator();
        add(separator);
        JMenuItem firstMiExcluded = null;
        int i = 0;
        while (true) {
            if (i >= NextContractAction.ACTIONS.length) {
                break;
            }
            HotkeyAction hotkeyAction = NextContractAction.ACTIONS[i];
            JMenuItem menuItem = new HotkeyMenuAction(hotkeyMgr, hotkeyAction, hotkeyAction.getLabel()).getMenuItem();
            if (firstMiExcluded == null) {
                firstMiExcluded = menuItem;
            }
            add(PopupMenuSupport.withFeature(menuItem, NextContractAction.FEATURE_IDS[i]));
            i++;
        }
        SeparatorGroups.link(firstMiExcluded, separator);
    }

    /**
     * Prefers the application's active contract and falls back to the tracker's first selected
     * contract when the active one is empty. Only a null result skips applySelection; then just
     * the RFQ menu is refreshed and the what-if menu is cleared.
     */
    @Override
    public void refreshSelection() {
        ContractInfo selection = getAppContext().getActiveSelection().getContract();
        if (ContractInfo.isEmpty(selection)) {
            SelectionItem[] selected = getSelectionHelper().getSelectedItems();
            ContractInfo firstSelected = selected.length <= 0 ? null : selected[0].getContract();
            if (!ContractInfo.isEmpty(firstSelected)) {
                selection = firstSelected;
            }
        }
        if (selection != null) {
            applySelection(selection);
        } else {
            ((Refreshable) this.rfqMenu).refreshSelection();
            updateSelection(null);
        }
    }

    /**
     * Reads only the tracker's first selected item and falls back to ContractInfo.EMPTY, so
     * applySelection never receives null from here.
     */
    public void updateSelectionState() {
        ContractInfo result = ContractInfo.EMPTY;
        SelectionItem[] selected = getSelectionHelper().getSelectedItems();
        ContractInfo selection = selected.length <= 0 ? null : selected[0].getContract();
        if (!ContractInfo.isEmpty(selection)) {
            result = selection;
        }
        applySelection(result);
    }

    /**
     * Null clears the what-if menu; otherwise it is rebuilt for the contract. The add-position
     * section is updated only when it exists.
     */
    private void updateSelection(ContractInfo selection) {
        if (selection == null) {
            this.quoteMenu.clear();
        } else {
            this.quoteMenu.update(selection);
        }
        if (this.ordersPanelHelper == null) {
            return;
        }
        this.ordersPanelHelper.update(this, selection, getSelectionProvider());
    }

    /**
     * Central refresh. On a portfolio page with several rows selected, every section gets
     * ContractInfo.EMPTY in place of the contract; for example, three selected positions give
     * EMPTY, and the liquidate item gets the multi-selection text.
     */
    public void applySelection(ContractInfo selection) {
        SelectionItem[] selected = getSelectionHelper().getSelectedItems();
        ContractInfo printSelection = (this.pageContext.isPortfolioPage() && selected.length > 1) ? ContractInfo.EMPTY : selection;
        if (this.portfolioMenus != null) {
            this.portfolioMenus.updateFor(getSelectionHelper().getComponent());
        }
        UnderlyingSupport supportInfo = this.pageContext.isPageSupported() ? ClientContext.getInstance().getUnderlyingSupport() : null;
        // Counts as an option only when underlying support exists and exactly one item is
        // selected.
        boolean isOption = supportInfo != null && getSelectionHelper().getSelectedItems().length == 1 && getSelectionHelper().getSelectedItems()[0].isOption();
        Iterator it = this.actionHandlers.iterator();
        while (it.hasNext()) {
            PopupSection actionHandler = (PopupSection) it.next();
            actionHandler.update(this, printSelection, getSelectionHelper());
        }
        ((Refreshable) this.rfqMenu).refreshSelection();
        this.neutralComboItem.setVisible(NeutralComboSupport.isApplicable(printSelection));
        updateSelection(printSelection);
        if (this.themeHelper != null) {
            this.themeHelper.update(printSelection);
        }
        // Sections set their own item visibility first. The visibility updater and the separator
        // cleaner then run over the final state, so separators left between hidden groups are
        // dealt with.
        onContextChanged(getSelectionHelper().getSelectionContext());
        MenuVisibilityUpdater.update(this);
        MenuSeparatorCleaner.clean(this);
        if (this.themeHelper != null) {
            // Header panel height is held at 15 pixels, keeping its current preferred width.
            this.themeHelper.setPreferredSize(new Dimension(this.themeHelper.getPreferredSize().width, 15));
        }
        if (this.underlyingItem != null) {
            // Shown only for a non-option contract that has an underlying, while the support
            // object reports a negative underlying state.
            this.underlyingItem.setVisible(printSelection.getDetails().hasUnderlying() && supportInfo != null && !isOption && supportInfo.getUnderlyingState() < 0);
        }
        if (this.permanentUnderlyingItem != null) {
            this.permanentUnderlyingItem.setVisible(isOption && supportInfo != null && supportInfo.isTemporaryUnderlying());
        }
        if (isOption) {
            // Options get a further visibility pass on the event dispatch thread, after this
            // update.
            SwingUtilities.invokeLater(new UnderlyingVisibilityTask(this));
        }
        // Several selected rows force the liquidate item visible. A single selection only changes
        // its text, and on portfolio pages the component's liquidation rule overrides visibility.
        if (selected.length > 1) {
            this.liquidateItem.setText(LiquidateLastAction.getMultiSelectionText(selected));
            this.liquidateItem.setVisible(true);
        } else {
            this.liquidateItem.setText(LiquidateLastAction.getMenuText(printSelection));
        }
        if (this.pageContext.isPortfolioPage()) {
            this.liquidateItem.setVisible(PortfolioMenuItems.canLiquidate(getSelectionHelper().getComponent()));
        }
        if (this.crossEntryItem == null) {
            return;
        }
        // The menu is resized only after the cross-entry text is updated, since the method returns
        // early above when that item is absent.
        this.crossEntryItem.setText(CrossEntryAction.getMenuText(printSelection));
        pack();
    }

    @Override // javax.swing.JPopupMenu
    public void show(Component invoker, int x, int y) {
        // The display-mode item is shown only when the clicked table column's name contains the
        // contract or symbol column label; other invokers leave its visibility as it was.
        if (this.columnVisibilityItem != null && (invoker instanceof CustomTable)) {
            CustomTable table = (CustomTable) invoker;
            String columnName = table.getColumnName(table.columnAtPoint(new Point(x, y)));
            boolean orderColumnsShown = ErrorLog.isNotEmpty(columnName) && (columnName.indexOf(TimeTagLabels.CONTRACT_COLUMN.toString()) >= 0 || columnName.indexOf(TimeTagLabels.SYMBOL_COLUMN.toString()) >= 0);
            this.columnVisibilityItem.setVisible(orderColumnsShown);
        }
        if (this.editSectionHelper != null) {
            // Gives the edit section a chance to adjust its items before the popup appears.
            this.editSectionHelper.prepare(this);
        }
        super.show(invoker, x, y);
    }

    /**
     * The object must be a ContractInfo; any other type makes the cast throw.
     */
    public void onSelectionObject(Object obj) {
        applySelection((ContractInfo) obj);
    }

    @Override
    public void destroy() {
        // The base menu is destroyed first, then the tracker, the layout helper if any, and each
        // section in install order.
        super.destroy();
        this.selectionHelper.destroy();
        if (this.popupHelper != null) {
            this.popupHelper.destroy();
        }
        Iterator it = this.actionHandlers.iterator();
        while (it.hasNext()) {
            PopupSection actionHandler = (PopupSection) it.next();
            actionHandler.destroy();
        }
    }

    @Override
    protected void onContextChanged(SelectionContext cxt) {
        super.onContextChanged(cxt);
        // When the context holds exactly one item with a contract, the header panel shows that
        // contract.
        if (cxt != null && this.themeHelper != null) {
            if (cxt.getItems() != null && cxt.getItems().length == 1) {
                SelectionItem contract = cxt.getItems()[0];
                if (contract != null && contract.hasContract()) {
                    this.themeHelper.showContract(contract.getSecurityContract());
                }
            }
        }
        MenuVisibilityUpdater.update(this);
    }

    @Override
    public void scheduleLayout() {
        if (this.popupHelper == null) {
            return;
        }
        this.popupHelper.scheduleLayout();
    }

    @Override
    public void adjustHeight() {
        revalidate();
        if (this.popupHelper != null) {
            this.popupHelper.adjustHeight();
        }
        if (this.themeHelper == null) {
            return;
        }
        this.themeHelper.refresh();
        this.themeHelper.setPreferredSize(new Dimension(this.themeHelper.getPreferredSize().width, 15));
    }

    @Override
    public void notifyFinished() {
        if (this.popupHelper == null) {
            return;
        }
        this.popupHelper.notifyFinished();
    }

    @Override // javax.swing.JComponent, java.awt.Component
    public void setFont(Font font) {
        super.setFont(font);
        if (this.popupHelper == null) {
            return;
        }
        this.popupHelper.applyFont(font);
        if (this.themeHelper == null) {
            return;
        }
        this.themeHelper.updateFont();
    }

    @Override
    public Traverser createTraverser() {
        return Traversers.create(new PopupTraverseTarget(this), this);
    }

    @Override
    public SelectionProvider getSelectionProvider() {
        return getSelectionHelper();
    }

    /**
     * Package-level access to the trade and tools submenus for helpers in this package.
     */
    static TitledMenu tradingMenuOf(TickerPopupMenu menu) {
        return menu.tradingMenu;
    }

    static TitledMenu toolsMenuOf(TickerPopupMenu menu) {
        return menu.toolsMenu;
    }
}
