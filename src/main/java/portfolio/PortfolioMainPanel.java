/*
 * Builds and swaps the Swing content of a portfolio page. A page switch clears the panel, re-adds
 * the view selector, the market-value area and the cash banner, then adds the components the
 * chosen PortfolioPageType needs, resets the context models and refreshes the orders area. The
 * constructor registers listeners and observers with the account manager, the portfolio config and
 * the column layout, and dispose unregisters them. The fields pageType, previousPageType and
 * switchingPage are shared by the switching code; the orders panel and its collapsible wrapper are
 * created lazily and torn down on demand. Static helpers at the end expose private steps to other
 * classes of the package.
 */
package portfolio;

import feature.activitymonitor.ui.ActivityMonitorPanel;
import feature.partitions.PartitionSupport;
import feature.partitions.ui.PartitionPage;
import feature.partitions.ui.PortfolioPartitionPage$PartitionMode;
import feature.ui.CollapsiblePanel;
import feature.ui.VerticalPageLayout;

import jalrotor.AccountStateListener;
import jalrotor.ModelSetupState;
import jalrotor.PortfolioType;
import jalrotor.PortfolioUpdateListener;
import jalrotor.base.MessageBanner;
import jalrotor.models.ModelManager;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Window;
import java.util.List;
import java.util.Observer;
import java.util.Set;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.DefaultListSelectionModel;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTabbedPane;
import javax.swing.ListSelectionModel;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.border.EmptyBorder;
import javax.swing.event.ListSelectionListener;

import jclient.AppContext;
import jclient.CashPosition;
import jclient.ContextPanel;
import jclient.CustomTable;
import jclient.OrderSelection;
import jclient.PageModel;
import jclient.Position;
import jclient.RowData;
import jclient.popup.PopupHandler;
import jclient.readonly.ReadOnly;

import jcolumn.Layout;
import jcolumn.portfolio.ModelCashBalance;

import ji18n.Language;

import belvalio.IContentProvider;
import belvalio.PortfolioAggregation;

import jtable.layout.LayoutMode;

import veldaren.SplitPanel;

import jutils.Util;
import jutils.thread.DelayedTask;

import portfolio.view.PortfolioViewModel;
import portfolio.view.PortfolioViewSelector;

import trader.action.ButtonAction;
import trader.cm.AccountManager;
import trader.cm.PortfolioListener;
import trader.common.ToolbarPopupBorder;
import trader.common.data.PositionsListener;
import trader.common.tag.TextKey;
import trader.common.tag.TextKeys;
import trader.tab.PageTab;

import obtator.trader.common.SettingsTable;

/**
 * The inherited context is always cast to PortfolioContext, so the ViewContext given to the
 * constructor must yield one or the cast fails.
 */
public class PortfolioMainPanel extends ContextPanel
{
   // UI container of components
   private final JPanel mainPanel = new MarketValuePanel(this, new BorderLayout());
   /**
    * The IB panel sits alone in mainPanel unless an away portfolio exists; then both section
    * panels become tabs of portfolioTabs.
    */
   private final PortfolioSectionPanel ibPortfolioPanel;
   private final PortfolioSectionPanel awayPortfolioPanel;

   private final TickerPanel tickerPanel;
   private final SummaryPanel summaryPanel;

   /**
    * Taken from the settings in the constructor; configObserver watches its change notifier until
    * dispose removes it.
    */
   private final PortfolioConfig portfolioConfig;
   /**
    * Created lazily by ensureOrdersPanel; refreshOrdersView disposes it and sets it to null when
    * the orders panel is turned off, and insertSplit clears the reference when it replaces the
    * panel.
    */
   private OrdersPanel orderPanel;
   /**
    * The collapsible wrapper that showPanel adds around the orders panel; removeOrderMonitor
    * removes, destroys and nulls it.
    */
   private CollapsiblePanel orderMonitorPanel;
   /**
    * Stays null until buildTabs runs, which is how isAwayTabSelected tells the single-panel layout
    * from the tabbed one.
    */
   private JTabbedPane portfolioTabs;
   private final PortfolioViewSelector portfolioView;
   /**
    * Banner shown or hidden by updateAccountSelection.
    */
   private final MessageBanner cashPanel;

   private final PortfolioUpdateListener portfolioListener = new PortfolioUpdateHandler(this);
   /**
    * These four fields are null when models are disabled; rebuildPageComponents logs a warning
    * instead of adding a null component.
    */
   private final ModelsByAccountPanel groupedPanel;
   private final java.awt.Component leftGroupedComponent;
   private final java.awt.Component rightGroupedComponent;
   private final java.awt.Component partitionComponent;
   /**
    * Null before the first showPage and again after onExitModelSetup, which lets the next switch
    * through.
    */
   private PortfolioPageType pageType;
   /**
    * Holds the last page left by a switch, except that leaving an investment or reallocation page
    * does not overwrite it.
    */
   private PortfolioPageType previousPageType;
   private final Observer layoutObserver = new LayoutChangeObserver(this);
   private final Observer configObserver = new ConfigChangeObserver(this);
   private final PositionsListener positionsListener = new AwayPositionsHandler(this);
   /**
    * Scheduled at the end of each updatePartitionView and destroyed in dispose.
    */
   private final DelayedTask refreshTimer =
      DelayedTask.create(300, new RefreshTask(this));
   private final AccountStateListener activityListener = new AccountStateHandler(this);
   private final PortfolioListener portfolioChangeListener = new PortfolioChangeHandler(this);

   private ActivityMonitorPanel activityMonitor;

   /**
    * Shown in the model setup panel only while the model manager is inactive.
    */
   private final JLabel errorLabel = new JLabel();

   private final ButtonAction createModelAction =
      new CreateModelAction(this, new TextKey("Create_Model"));

   /**
    * Null when the rebalance feature is off, so every use checks it first.
    */
   private final ButtonAction rebalanceAction = createRebalanceAction();

   private final ButtonAction editTargetsAction =
      new EditTargetAllocationsAction(this, new TextKey("Create_Edit_Target_Allocations"));

   private final ButtonAction exitModelSetupAction =
      new ExitModelSetupAction(this, new TextKey("Exit_Model_Setup"));

   private final ButtonAction deleteModelAction =
      new DeleteModelAction(this, new TextKey("Delete_Selected_Model"));

   private final ButtonAction transferPositionsAction =
      new TransferPositionsAction(this, Language.format("Model_Positions_Transfer",
                                                        Language.text("Model")));

   private final ButtonAction withdrawCashAction =
      new WithdrawCashAction(this, Language.format("Withdraw_Cash_from_Model",
                                                   Language.text("Model")));

   private final ButtonAction modelSetupAction =
      new ModelSetupAction(this, TextKeys.MODEL_SETUP_OPTION);

   /**
    * Reset on each rebuild of the page components.
    */
   private final OrderSelection orderTableSelection = new OrderTableSelection(this);
   private PopupHandler popupMenu;
   /**
    * Decides in clearSelectionStates whether any context is marked preferred.
    */
   private boolean modelsGroupedMode;
   /**
    * Written by every updateButtonStates call and read through selectedModelOf.
    */
   private String selectedModelCode;
   /**
    * True only while portfolioView.setPageType runs; switchPage returns at once during that
    * window, so a page change reported back by the selector cannot start a nested switch.
    */
   private boolean switchingPage;

   @Override
   protected OrdersPanel getOrderPanel()
   {
      return orderPanel;
   }

   public JComponent getSummaryPanel()
   {
      return summaryPanel;
   }

   public PortfolioViewSelector getPortfolioView()
   {
      return portfolioView;
   }

   public PortfolioPageType getPageType()
   {
      return pageType;
   }

   @Override
   public PortfolioContext getContext()
   {
      return (PortfolioContext)super.getContext();
   }

   FilterSelectorModel getPageController()
   {
      // switchPage uses this controller to cancel pending investment orders when leaving an
      // investment or reallocation page.
      return getContext().getFilterSelector();
   }

   private static AccountManager getTradingModel()
   {
      return appContext().getAccountManager();
   }

   private static ModelManager getModelPortfolio()
   {
      return getTradingModel().getModelManager();
   }

      /**
       * Bits that getRowFlags combines into one int; each value is a distinct power of two, so
       * they can be ORed without overlap.
       */
      private static final int FLAG_ONE = 1;
      private static final int FLAG_TWO = 2;
      private static final int FLAG_FOUR = 4;
      private static final int FLAG_EIGHT = 8;

   /**
    * The order of steps matters: the selection model is replaced before anything reads selections,
    * the optional model components are built before the first showPage needs them, and pageType is
    * still null when createPartitionPane runs.
    */
   public PortfolioMainPanel(ViewContext ui)
   {
      super(ui);
      AppContext app = appContext();
      final PortfolioContext context = getContext();
      attachModel(context);
      popupMenu = new PortfolioPopupHandler(this);

      this.portfolioConfig = app.getSettings().getPortfolio().getPortfolioConfig();
      portfolioConfig.getChangeNotifier().addObserver(configObserver);

      // The listeners of the original selection model are captured before it is replaced and
      // re-added afterwards, so existing listeners keep receiving selection events; the cast
      // requires the table to start with a DefaultListSelectionModel.
      ListSelectionListener[] listeners =
         ((DefaultListSelectionModel)context.getTable().getSelectionModel()).getListSelectionListeners();

      context.getTable().setSelectionModel(new TickerSelectionModel(this));

      CustomTable table = context.getTable();
      for (int i = 0; i < listeners.length; i++)
      {
         table.getSelectionModel().addListSelectionListener(listeners[i]);
      }

      app.getTableRegistry().getSelectionGroup().add(context);

      ibPortfolioPanel = new PortfolioSectionPanel(ui,
                                                   portfolioConfig,
                                                   PortfolioType.IB);
      awayPortfolioPanel = new PortfolioSectionPanel(ui,
                                                     portfolioConfig,
                                                     PortfolioType.AWAY);

      tickerPanel = new TickerPanel(this, ui);
      summaryPanel = new SummaryPanel(ui, portfolioConfig);

      portfolioView = new PortfolioViewSelector(new PortfolioViewModel(ui));

      cashPanel = MessageBanner.create(true);

      // Left null when the feature is off; every later use checks for null.
      if (appContext().getFeatures().isActivityMonitorEnabled())
      {
         activityMonitor = new PortfolioActivityMonitor(context, null);
      }

      // With models enabled the grouped panels and the partition pane are built here; since
      // pageType is still null, createPartitionPane picks MODEL_TO_CONTRACT.
      if (PortfolioContext.isModelsEnabled())
      {
         groupedPanel = new ModelsByAccountPanel();
         leftGroupedComponent = createLeftGroupedPanel();
         rightGroupedComponent = createRightGroupedPanel();
         partitionComponent = createPartitionPane();
      }
      else
      {
         groupedPanel = null;
         leftGroupedComponent = null;
         rightGroupedComponent = null;
         partitionComponent = null;
      }

      app.getAccountManager().addStateListener(activityListener);

      // Main view panel
      JComponent topComponent;
      // Tabs are used only when the away portfolio is configured or already holds currency
      // positions; otherwise the IB panel fills the center directly.
      if (hasAwayPortfolio())
      {
         buildTabs();
         topComponent = portfolioTabs;
      }
      else
      {
         topComponent = ibPortfolioPanel;
      }
      mainPanel.add(topComponent, BorderLayout.CENTER);

      // overall container
      setLayout(new VerticalPageLayout(this));

      // pageType is null at this point, so switchPage does not skip the call and previousPageType
      // becomes null.
      if (PartitionSupport.getInstance().isEnabled())
      {
         showPage(PortfolioPageType.PartitionGroupedByStrategy);
      }
      else
      {
         showPage(PortfolioPageType.PortfolioPage);
      }

      // The away positions listener is added only when the away panel is not yet one of the tabs.
      if (!isAwayTabSelected())
      {
         app.getAccountManager().addPositionsListener(PortfolioType.AWAY,
                                                      positionsListener);
      }

      app.getAccountManager().addUpdateListener(portfolioListener);
      portfolioView.start();

      app.getAccountManager().getPortfolioManager().addPortfolioListener(portfolioChangeListener);

      // May switch a second time, to the partition page for the configured grouping, and schedules
      // refreshTimer.
      updatePartitionView();
   }

   /**
    * Runs from a field initializer, before the constructor body, so it relies only on
    * appContext().
    */
   private ButtonAction createRebalanceAction()
   {
      if (appContext().getFeatures().isRebalanceModelEnabled())
      {
         return new RebalanceModelAction(this, new TextKey("Create_Temporary_Model_for_Rebalance"));
      }
      return null;
   }

   /**
    * Only meaningful with models enabled; otherwise it logs a warning and does nothing.
    */
   public void refreshGroupedPanel()
   {
      if (groupedPanel != null)
      {
         groupedPanel.refresh();
      }
      else
      {
         Util.warn("Unexpected context");
      }
   }

   /**
    * Clears the grouped panel's selection, then refreshes the reallocation model's selection only
    * when that model is the context's active support model; in every other case, including a null
    * context, panel stays null.
    */
   public void refreshTickerSelection()
   {
      if (groupedPanel != null)
      {
         groupedPanel.clearSelection();
      }
      final PortfolioContext context = getContext();
      final OrderPanelHolder panel = context == null
         ? null
            : (context.getActiveSupportModel() != context.getReAllocationModel() ? null : context.getReAllocationModel());
      if (panel != null)
      {
         panel.refreshSelection();
      }
   }


   /**
    * Selects a new page type unless it is already the current one.
    * @param pageType the {@link PortfolioPageType}
    * @param viewType the operation handed to the context along with the page type
    */
   public void showPage(PortfolioPageType pageType,
                        AlarmOperation viewType)
   {
      // Compares against the current page first, so showing the same page again does nothing.
      if (this.getPageType() != pageType)
      {
         switchPage(pageType, viewType);
      }
   }

   /**
    * Selects a new page type.
    * @param pageType the {@link PortfolioPageType}
    */
   public void showPage(PortfolioPageType pageType)
   {
      // Has no equality check, so asking for the current page rebuilds all of its components.
      switchPage(pageType, AlarmOperation.DEFAULT);
   }

   /**
    * Nothing happens while a switch is already in progress or while the current page is
    * ModelSetupPage; for example a request to go from ModelSetupPage to PortfolioPage is ignored
    * until onExitModelSetup sets pageType to null.
    */
   private void switchPage(final PortfolioPageType newPageType,
                           AlarmOperation viewType)
   {
      if (!switchingPage)
      {
         if (pageType != PortfolioPageType.ModelSetupPage)
         {
            // The view selector is hidden only when the target is the model setup page.
            portfolioView.setVisible(newPageType != PortfolioPageType.ModelSetupPage);

            Util.log("Refreshing portfolio page type from "
               + pageType
               + " to "
               + newPageType);
            // Leaving an investment or reallocation page cancels its pending orders and keeps
            // previousPageType pointing at the page before it; any other page left is recorded as
            // previousPageType.
            if (pageType == PortfolioPageType.ReAllocationPage
                  || pageType == PortfolioPageType.InvestmentPage)
            {
               getPageController().onCancelAllInvestmentOrders();
            }
            else
            {
               this.previousPageType = pageType;
            }

            // Assigned before the rebuild because rebuildPageComponents and clearSelectionStates
            // read the new type through getPageType.
            pageType = newPageType;

            rebuildPageComponents();
            // The context and its optional grouped and partition models are reset before the
            // context is told the new page type.
            getContext().reset();
            if (getContext().getModelGroupedModel() != null)
            {
               getContext().getModelGroupedModel().reset();
            }
            if (getContext().getPartitionPage() != null)
            {
               getContext().getPartitionPage().reset();
            }
            getContext().setPageType(newPageType, viewType);
            // The guard is cleared in finally, so an exception from the selector cannot leave
            // every later switch blocked.
            switchingPage = true;
            try
            {
               portfolioView.setPageType(newPageType);
            }
            finally
            {
               switchingPage = false;
            }

            if (groupedPanel != null)
            {
               groupedPanel.setShown(PortfolioPageType.ModelsByAccount == newPageType);
            }

            // When no model has focus, or the focused one is inactive or hidden, the model that
            // getActiveModel picks for the new page becomes the active one.
            final PageModel activeModel = appContext().getFocusedModel();
            if (activeModel == null)
            {
               appContext().getActiveModelTracker().setActive(getActiveModel().getContextId());
            }
            else
            {
               if (activeModel.isInactive() || activeModel.isHidden())
               {
                  appContext().getActiveModelTracker().setActive(getActiveModel().getContextId());
               }
            }

            clearSelectionStates();
            final PageTab context = appContext().getTabManager().findTab(getContext());
            if (context != null)
            {
               context.getToolbar().refresh();
            }

            // The portfolio page and a grouped partition page follow the orders-panel setting
            // through refreshOrdersView; pages that must show orders turn the panel on and
            // activate it instead.
            if (newPageType == PortfolioPageType.PortfolioPage || isPartitionGroupActive())
            {
               refreshOrdersView();
            }
            else if (newPageType.mustShowOrdersPanel())
            {
               setOrdersPanelEnabled(true);
               orderPanel.activate();
            }
         }
      }
   }

   /**
    * True only when a partition page exists and its grouping model reports that it is grouped.
    */
   private boolean isPartitionGroupActive()
   {
      if (getContext().getPartitionPage() != null)
      {
         if (getContext().getPartitionPage().getGroupingModel().isGrouped())
         {
            return true;
         }
      }
      return false;
   }

   /**
    * Mode comes from the current page type, or MODEL_TO_CONTRACT before any page is set. Returns
    * null when the context has no partition page, in which case rebuildPageComponents warns on
    * partition pages.
    */
   private java.awt.Component createPartitionPane()
   {
      PortfolioPartitionPage$PartitionMode displayMode;
      if (getPageType() == null)
      {
         displayMode = PortfolioPartitionPage$PartitionMode.MODEL_TO_CONTRACT;
      }
      else
      {
         displayMode = getPageType().partitionMode();
      }

      final PartitionPage partitionPage = getContext().getPartitionPage();
      if (partitionPage != null)
      {
         partitionPage.setPartitionMode(displayMode);
      }

      java.awt.Component component = null;
      if (partitionPage != null)
      {
         PortfolioMainPanel$PartitionTable partitionTable = new PortfolioMainPanel$PartitionTable(this, partitionPage, partitionPage);

         registerTable((SettingsTable)partitionTable);

         component = new JScrollPane(partitionTable);

         AppContext app = appContext();
         // In dev mode the partition page is always registered with the table registry; otherwise
         // only when grid sync is enabled in the user settings.
         if (!app.isDevMode())
         {
            if (app.getUserSettings().isGridSyncEnabled())
            {
               app.getTableRegistry().register(partitionPage);
            }
         }
         else
         {
            app.getTableRegistry().register(partitionPage);
         }
      }
      return component;
   }

   private void resetOrderMonitor()
   {
      orderTableSelection.reset();
   }

   /**
    * Queues a LayoutRefreshTask through Util.runLater instead of running it in the caller's stack.
    */
   private void scheduleLayoutRefresh()
   {
      Util.runLater(new LayoutRefreshTask(this));
   }

   /**
    * The cash notice text is shown whenever the account manager asks for it and hidden otherwise.
    */
   private void updateAccountSelection()
   {
      if (!appContext().getAccountManager().shouldShowCashNotice())
      {
         cashPanel.hideMessage();
      }
      else
      {
         cashPanel.showMessage(TextKeys.CASH_NOTICE
            .getText());
      }
   }

   /**
    * Rebuilds all children in a fixed order: view selector, market-value area when the page
    * supports it, cash banner, then the page-specific components. The orders wrapper is appended
    * later by showPanel.
    */
   private void rebuildPageComponents()
   {
      /*
       * The selected page will have components added to it. But first, we get the owner window so that
       * we can restore the focus to any component which had it.
       */
      final Window windowAncestor = SwingUtilities.getWindowAncestor(this);
      // The focus owner is read before removeAll and handed back through invokeLater, after the
      // new components are in place, so focus is not lost by the rebuild.
      java.awt.Component component = windowAncestor == null
               ? null
                  : windowAncestor.getFocusOwner();
      if (component != null)
      {
         SwingUtilities.invokeLater(new FocusRestorer(this, windowAncestor, component));
      }

      // Removing the wrapper first also nulls orderMonitorPanel; otherwise showPanel would find
      // the old wrapper holding the same panel and return without adding it back after removeAll.
      removeOrderMonitor();
      removeAll();
      add(portfolioView);

      // Shadows the field with the same value, read after switchPage has assigned it.
      final PortfolioPageType pageType = getPageType();
      if (pageType.supportsMktValPanel())
      {
         add(mainPanel);

         // Visibility follows the market-value setting on every rebuild.
         mainPanel.setVisible(
            portfolioConfig.isMarketValueVisible());
      }

      add(cashPanel);

      resetOrderMonitor();

      if (pageType == PortfolioPageType.ModelSetupPage)
      {
         add(createModelSetupPanel());
      }
      if (pageType == PortfolioPageType.InvestmentPage)
      {
         add(createInvestmentPanel());
      }
      if (pageType == PortfolioPageType.ReAllocationPage)
      {
         add(createReallocationPanel());
      }
      // Each optional component is added only when it was built; a page that needs a missing one
      // logs a warning and shows without it.
      if (pageType == PortfolioPageType.GroupedByModels)
      {
         if (leftGroupedComponent != null)
         {
            add(leftGroupedComponent);
         }
         else
         {
            Util.warn("Unexpected page type selected:" + pageType);
         }
      }
      if (pageType == PortfolioPageType.PartitionGroupedByStrategy
            || pageType == PortfolioPageType.PartitionGroupedByContract)
      {
         if (partitionComponent != null)
         {
            add(partitionComponent);
         }
         else
         {
            Util.warn("Unexpected page type selected:" + pageType);
         }
      }
      if (pageType == PortfolioPageType.GroupedByMoneyManagers)
      {
         if (rightGroupedComponent != null)
         {
            add(rightGroupedComponent);
         }
         else
         {
            Util.warn("Unexpected page type selected:" + pageType);
         }
      }
      if (pageType == PortfolioPageType.PortfolioPage)
      {
         add(summaryPanel);
      }
      if (pageType == PortfolioPageType.ModelsByAccount)
      {
         if (groupedPanel != null)
         {
            add(groupedPanel);
         }
         else
         {
            Util.warn("Unexpected page type selected:" + pageType);
         }
      }
      if (pageType == PortfolioPageType.PortfolioPage)
      {
         if (activityMonitor != null)
         {
            add(activityMonitor);
         }
      }
      // Keeps the partition page's mode in step with the page type; a NO_PARTITION type leaves the
      // previous mode untouched.
      if (pageType.partitionMode() != null)
      {
         if (getContext() != null
               && getContext().getPartitionPage() != null)
         {
            if (pageType.partitionMode() != PortfolioPartitionPage$PartitionMode.NO_PARTITION)
            {
               getContext().getPartitionPage().setPartitionMode(pageType.partitionMode());
            }
         }
      }
   }

   /**
    * Builds the orders panel once; it remains until refreshOrdersView disposes it or insertSplit
    * clears the reference.
    */
   private void ensureOrdersPanel()
   {
      if (orderPanel == null)
      {
         orderPanel = new PortfolioOrdersPanel(this, getSettingsOwner(), null, this);

         // Same listener-preserving swap of the selection model as in the constructor, here for
         // the orders table.
         ListSelectionListener[] listeners =
            ((DefaultListSelectionModel)orderPanel.getTable().getSelectionModel()).getListSelectionListeners();

         orderPanel.getTable().setSelectionModel(new OrderSelectionModel(this));

         for (int i = 0; i < listeners.length; i++)
         {
            orderPanel.getTable().getSelectionModel().addListSelectionListener(listeners[i]);
         }

         if (Util.isAutomationEnabled())
         {
            orderPanel.getTable().setName("OrderTable");
         }

         // The orders page model joins the shared selection group, next to the main context added
         // in the constructor.
         appContext().getTableRegistry().getSelectionGroup().add(orderPanel.getPageModel());
      }
   }

   /**
    * The observer is removed from the current column layout before tickerPanel applies the new one
    * and then added to whatever layout is current, so it stays registered once; after applyLayout
    * the column layout must be non-null.
    */
   @Override
   public void applyLayout(Layout layout)
   {
      if (getColumnLayout() != null)
      {
         getColumnLayout().removeChangeObserver(layoutObserver);
      }
      tickerPanel.applyLayout(layout);
      getColumnLayout().addChangeObserver(layoutObserver);
   }

   @Override
   public void saveSettings(IContentProvider contentProvider)
   {
      ibPortfolioPanel.saveSettings(contentProvider);
      awayPortfolioPanel.saveSettings(contentProvider);
      summaryPanel.storeSettings();
      // Only the left grouped component's split settings are scraped, and only when it is a
      // SplitPanel.
      if (leftGroupedComponent instanceof SplitPanel)
      {
         ((SplitPanel)leftGroupedComponent).scrapeSettings();
      }
   }

   /**
    * Refreshes the summary, market-value visibility and ticker layout, and rebuilds the orders
    * area only on pages where the orders setting applies.
    */
   public void refreshAfterLayoutChange()
   {
      summaryPanel.refresh();
      mainPanel.setVisible(portfolioConfig.isMarketValueVisible());

      tickerPanel.updateLayout();
      if (getPageType() == PortfolioPageType.PortfolioPage
            || isPartitionGroupActive())
      {
         refreshOrdersView();
      }
   }

   /**
    * With the orders setting on, the panel is created if needed, wrapped and shown, and the
    * context moves to split, non-standalone layout. With it off, the wrapper and panel are
    * disposed so a later enable builds a fresh one, and the context becomes a standalone single
    * table that is also made the active model.
    */
   private void refreshOrdersView()
   {
      final PageModel context = getContext();
      if (portfolioConfig.isOrdersPanelEnabled())
      {
         ensureOrdersPanel();

         showPanel(orderPanel, "Orders");
         orderPanel.getPageModel().setActive(true);

         if (Util.isAutomationEnabled())
         {
            tickerPanel.getModel().getTable().setName("TickerTable");
         }

         context.setLayoutMode(LayoutMode.SPLIT);
         context.setStandalone(false);
         context.relayout();
      }
      else
      {
         if (orderPanel != null)
         {
            removeOrderMonitor();

            orderPanel.dispose();
            orderPanel = null;
         }
         if (Util.isTableNamingEnabled())
         {
            tickerPanel.getModel().getTable().setName("CustomTable");
         }

         context.setLayoutMode(LayoutMode.SINGLE);
         context.setStandalone(true);

         appContext().getActiveModelTracker().setActive(context.getContextId());

         context.setAutoResize(true);
      }

      // Both branches end by firing a table change, queuing a table refresh on the event thread
      // and updating the toolbar.
      context.getTableModel().fireChanged();

      if (context.getTable() != null)
      {
         SwingUtilities.invokeLater(tableRefresher);
      }

      updateToolbar();
   }

   /**
    * Unregisters every listener and observer added by the constructor and applyLayout, disposes
    * the owned panels and closes an open pop-out window before the superclass runs its own
    * disposal.
    */
   @Override
   public void dispose()
   {
      final AppContext app = appContext();

      app.getAccountManager().removeStateListener(activityListener);
      app.getAccountManager().removePositionsListener(PortfolioType.AWAY,
                                                      positionsListener);
      if (getColumnLayout() != null)
      {
         getColumnLayout().removeChangeObserver(layoutObserver);
      }
      portfolioConfig.getChangeNotifier().deleteObserver(configObserver);
      if (groupedPanel != null)
      {
         groupedPanel.dispose();
      }
      refreshTimer.destroy();
      if (orderPanel != null)
      {
         orderPanel.dispose();
      }
      summaryPanel.dispose();
      ibPortfolioPanel.dispose();
      awayPortfolioPanel.dispose();

      tickerPanel.dispose();
      portfolioView.dispose();

      if (activityMonitor != null)
      {
         activityMonitor.destroy();
      }

      if (getPopOutWindow() != null
            && getPopOutWindow().isOpen())
      {
         getPopOutWindow().close();
      }
      app.getAccountManager().removeUpdateListener(portfolioListener);
      app.getAccountManager().getPortfolioManager().removeUpdateListener(portfolioChangeListener);
      super.dispose();
   }

   private boolean hasAwayPortfolio()
   {
      // the AWAY portfolio is shown when configured or when it holds positions
      if (awayPortfolioPanel.isConfigured())
      {
         return true;
      }
      return !PortfolioType.AWAY.currencyPositionMap().isEmpty();
   }

   /**
    * True whenever the away panel is one of the tabs, whichever tab is currently selected.
    */
   public boolean isAwayTabSelected()
   {
      return portfolioTabs != null
         && portfolioTabs.indexOfComponent(awayPortfolioPanel) >= 0;
   }

   void setTickerVisible(boolean visible)
   {
      tickerPanel.setTickerVisible(visible);
   }

   /**
    * Safe to call repeatedly: the tab pane and its IB tab are created once, and the away tab is
    * added at most once and only when hasAwayPortfolio holds.
    */
   private void buildTabs()
   {
      if (portfolioTabs == null) {
         portfolioTabs = new JTabbedPane(SwingConstants.TOP);
         portfolioTabs.addTab(PortfolioAggregation.getTitle(), ibPortfolioPanel);
      }
      if (!hasAwayPortfolio() || isAwayTabSelected())
      {
         return;
      }
      portfolioTabs.addTab(TextKeys.AWAY_PORTFOLIO.getText(),
                           awayPortfolioPanel);
   }

   /**
    * The first call builds the tab pane, makes it visible according to the market-value setting
    * and places it in the center of mainPanel; later calls only add the away tab if it is now
    * needed.
    */
   private void switchToTabbedLayout()
   {
      if (portfolioTabs == null) {
         remove(ibPortfolioPanel);
         buildTabs();
         portfolioTabs.setVisible(
            portfolioConfig.isMarketValueVisible());
         mainPanel.add(portfolioTabs, BorderLayout.CENTER);
         revalidate();
      }
      else
      {
         buildTabs();
      }
   }

   /**
    * Hands a DeferredRefreshTask to Util.runDeferred instead of refreshing at once.
    */
   private void scheduleRefresh()
   {
      Util.runDeferred(new DeferredRefreshTask(this));
   }

   /**
    * Returns early when the current wrapper already holds this panel; otherwise any old wrapper is
    * removed and destroyed, and a new collapsible wrapper titled by the text key name, with the
    * panel's header in its border, is appended at the end.
    */
   public void showPanel(OrdersPanel panel,
                         String name)
   {
      if (orderMonitorPanel != null)
      {
         if (orderMonitorPanel.getContent() == panel)
         {
            return;
         }
         removeOrderMonitor();
      }

      orderMonitorPanel = new CollapsiblePanel(new TextKey(name), true, panel);

      ToolbarPopupBorder border =
         ToolbarPopupBorder.create(panel.getHeaderComponent(), true, false);
      orderMonitorPanel.setBorder(border);
      add(orderMonitorPanel);
   }

   /**
    * The component whose preferred height adjustSplitHeight trades against the orders wrapper;
    * null on pages without one.
    */
   private java.awt.Component getPageComponent()
   {
      switch (getPageType())
      {
      case PortfolioPage:
         return tickerPanel;
      case GroupedByModels:
         return leftGroupedComponent;
      case GroupedByMoneyManagers:
         return rightGroupedComponent;
      case PartitionGroupedByStrategy:
         return partitionComponent;
      case PartitionGroupedByContract:
         return partitionComponent;
      default:
         return null;
      }
   }

   public void removeOrderMonitor()
   {
      if (orderMonitorPanel != null)
      {
         remove(orderMonitorPanel);

         orderMonitorPanel.destroy();
         orderMonitorPanel = null;
      }
   }

   /**
    * Nests a component below the given one in a chain of vertical split panels.
    * 
    * @param panel the current component or top of the split chain
    * @param newComponent the component to add
    * @param title the title of the split holding the new component
    * @param nestingLevel the current nesting level, part of the split's settings name
    * @param attach if <code>true</code>, an orders panel at the bottom of the chain is replaced
    * @return the component to use in place of <code>panel</code>
    */
   public java.awt.Component insertSplit(java.awt.Component panel,
                                         java.awt.Component newComponent,
                                         String title,
                                         int nestingLevel,
                                         boolean attach)
   {
      // Worked case: a plain ticker panel with new component X at level 0 becomes a new split
      // SplitOrders0 with the ticker on top and X below. Inserting Y into that split recurses into
      // X at level 1, creating SplitOrders1 with X over Y as the new bottom.
      java.awt.Component updateComponent = panel;
      if (panel instanceof SplitPanel)
      {
         SplitPanel split = (SplitPanel)panel;
         // When the new component is already the top of this split, the chain is returned
         // unchanged.
         if (split.getLeftComponent() != newComponent)
         {
            // With attach set and the orders panel at the bottom of this split, the orders panel
            // is swapped out in place; the field then stops referring to it, so ensureOrdersPanel
            // would create a new one on its next call.
            if (attach
                  && orderPanel != null
                  && orderPanel == split.getRightComponent())
            {
               split.setRightComponent(newComponent);
               split.setTitle(title);
               split.applySettings();
               orderPanel = null;
            }
            else
            {
               java.awt.Component nextLevel = insertSplit(split.getRightComponent(),
                                                          newComponent,
                                                          title,
                                                          nestingLevel + 1,
                                                          attach);
               // The bottom is replaced only when the recursion returned a different component,
               // which happens when a new split was created one level down.
               if (split.getRightComponent() != nextLevel)
               {
                  split.setRightComponent(nextLevel);
               }
            }
         }
         return updateComponent;
      }
      // A non-split component equal to the new one is returned as is, so a component is never
      // split against itself.
      if (updateComponent != newComponent)
      {
         SplitPanel split = new SplitPanel(getSettingsOwner(), "SplitOrders" + nestingLevel, JSplitPane.VERTICAL_SPLIT,
                                           true, panel, newComponent, -1);
         split.setTitle(title);
         split.applySettings();
         updateComponent = split;
      }
      return updateComponent;
   }

   /**
    * Removes a nested component from a split panel
    * 
    * @param old the current order panel nesting structure
    * @param component the component to remove (if found)
    * @param removedTitleRef receives the title of a removed top level split, or <code>null</code>
    * @return the component to use in place of <code>old</code>
    */
   public java.awt.Component removeSplit(java.awt.Component old,
                                         java.awt.Component component,
                                         String[] removedTitleRef)
   {
      // The array must have at least one slot; it is cleared on every call, including each
      // recursive one.
      removedTitleRef[0] = null;
      if (old instanceof SplitPanel)
      {
         SplitPanel split = (SplitPanel)old;
         // Divider settings are scraped from each split visited before the chain is changed.
         split.scrapeSettings();
         java.awt.Component nextLevel = old;
         if (component == split.getLeftComponent())
         {
            // the removed component is on top: keep the right tree and hand its title to the caller
            nextLevel = split.getRightComponent();

            removedTitleRef[0] = split.getTitle();

            return nextLevel;
         }
         // Worked case: the outer split holds T over an inner split X over Y titled for Y.
         // Removing X returns Y with that title; the outer split takes Y as its bottom and the
         // title, so the title stays with Y.
         if (split.getRightComponent() instanceof SplitPanel)
         {
            split.setRightComponent(removeSplit(split.getRightComponent(),
                                                component,
                                                removedTitleRef));
            if (removedTitleRef[0] != null)
            {
               split.setTitle(removedTitleRef[0]);
            }
            return nextLevel;
         }
         // When the component is this split's bottom, the split is dropped and its top takes its
         // place; when it is found nowhere, the chain is returned unchanged.
         if (split.getRightComponent() == component)
         {
            nextLevel = split.getLeftComponent();
         }
         return nextLevel;
      }
      // not a split, nothing to remove
      return old;
   }

   /**
    * Clears the main table's selection when one exists.
    */
   private void onOrdersPanelSelected()
   {
      ListSelectionModel selectionModel = getContext().getTable()
         .getSelectionModel();
      if (!selectionModel.isSelectionEmpty())
      {
         selectionModel.clearSelection();
      }
   }

   /**
    * Clears the orders table's selection, but only when the orders panel exists and is visible.
    */
   private void onOrderManagementPanelSelected()
   {
      if (orderPanel != null && orderPanel.isVisible())
      {
         ListSelectionModel selectionModel = orderPanel.getTable().getSelectionModel();
         if (!selectionModel.isSelectionEmpty())
         {
            selectionModel.clearSelection();
         }
      }
   }

   private void updatePartitionView()
   {
      // With partitions enabled, the plain portfolio page or a partition page is replaced by the
      // partition page for the configured grouping: by contract for CONTRACT, otherwise by strategy. With partitions
      // disabled, a partition page falls back to the portfolio page.
      if (PartitionSupport.getInstance().isEnabled())
      {
         if (getPageType() == PortfolioPageType.PortfolioPage
               || getPageType() == PortfolioPageType.PartitionGroupedByStrategy
               || getPageType() == PortfolioPageType.PartitionGroupedByContract)
         {
            final PortfolioConfig config = appContext().getSettings().getPortfolio().getPortfolioConfig();
            switch (config.getPartitionGrouping())
            {
            case CONTRACT:
               showPage(PortfolioPageType.PartitionGroupedByContract, AlarmOperation.DEFAULT);
               break;
            default:
               showPage(PortfolioPageType.PartitionGroupedByStrategy, AlarmOperation.DEFAULT);
            }
         }
         summaryPanel.reload();
      }
      else
      {
         if (getPageType() == PortfolioPageType.PartitionGroupedByContract
               || getPageType() == PortfolioPageType.PartitionGroupedByStrategy)
         {
            showPage(PortfolioPageType.PortfolioPage, AlarmOperation.DEFAULT);
         }
         summaryPanel.reload();
      }
      // Both branches end by refreshing the orders panel, if any, and scheduling refreshTimer.
      if (orderPanel != null)
      {
         orderPanel.refresh();
      }
      refreshTimer.schedule();
   }

   @Override
   public List<java.awt.Component> getFocusComponents()
   {
      return tickerPanel.getFocusComponents();
   }

   private final static boolean isCashPosition(Position position)
   {
      return position instanceof CashPosition;
   }

   /**
    * Builds a button from an InvestmentButtonAction bound to the position's model id and model
    * info for the given investment type.
    */
   private final JButton createReAllocationButton(final PortfolioPageModelsSupport$InvestmentType investmentType,
                                                  Position position)
   {
      return new InvestmentButtonAction(this,
                                        investmentType,
                                        position.getModelId(),
                                        position.getModelInfo()).createButton();
   }

   /**
    * Returns 0 for an inactive model, a disabled account manager or a missing required permission.
    * Example: outside allocation mode, an unlinked position worth 500 with several models, the
    * account having models and no open child gives 1|2|4 = 7; in allocation mode with the current
    * account a model account and an open child of positive value it gives 4|8 = 12.
    */
   protected int getRowFlags(Position position)
   {
      /*
       * bit flags describing which row buttons apply
       */
      if (position.getModelInfo().isInactive())
      {
         return 0;
      }
      final AccountManager tradingModel = getTradingModel();
      if (tradingModel.isDisabled())
      {
         return 0;
      }
      if (tradingModel.requiresPermission() && !tradingModel.hasPermission())
      {
         return 0;
      }
      final boolean modelVisible = tradingModel.isModelAccount(tradingModel.getCurrentAccount());
      if (tradingModel.isAllocationMode())
      {
         return FLAG_FOUR
            | (modelVisible && hasOpenPositionIn(position) ? FLAG_EIGHT : 0);
      }
      // A linked non-cash position gets only bit 2, when its market value is known and not zero;
      // otherwise 0.
      if (position.getModelInfo().isLinked() && !isCashPosition(position))
      {
         return hasNonZeroValue(position) ? FLAG_TWO : 0;
      }
      int flags = FLAG_ONE;
      flags |= hasPositiveValue(position) ? FLAG_TWO : 0;
      flags |= hasMultipleModels() ? FLAG_FOUR : 0;
      return flags
         | (modelVisible && hasOpenPositionIn(position) ? FLAG_EIGHT : 0);
   }

   /**
    * Double.MAX_VALUE is treated as an unknown market value and counts as not positive.
    */
   private boolean hasPositiveValue(Position p)
   {
      final double mktVal = p.getNumericValue(FilterSelectorModel.MARKET_VALUE, true);
      return mktVal == Double.MAX_VALUE
         ? false
            : mktVal > 0;
   }

   private boolean hasNonZeroValue(Position p)
   {
      final double mktVal = p.getNumericValue(FilterSelectorModel.MARKET_VALUE, true);
      return mktVal == Double.MAX_VALUE
         ? false
            : !Util.isZero(mktVal);
   }

   /**
    * Depth-first search: a child counts when it is a position with an open descendant, or when it
    * is open itself with a known market value above zero; cash positions never count.
    */
   private boolean hasOpenPositionIn(Position p)
   {
      if (p instanceof CashPosition)
      {
         return false;
      }

      for (RowData child : p.getChildren())
      {
         if (child instanceof Position && hasOpenPositionIn((Position)child))
         {
            return true;
         }
         if (child.isOpen())
         {
            double mv = child.getNumericValue(FilterSelectorModel.MARKET_VALUE, true);
            if (mv != Double.MAX_VALUE)
            {
               if (mv > 0)
               {
                  return true;
               }
            }
         }
      }
      return false;
   }

   /**
    * Needs more than one model overall and at least one model for the account in the context's
    * account filter.
    */
   private boolean hasMultipleModels()
   {
      Set models = getModelPortfolio().getModels();
      Set accountModels = getModelPortfolio().getModelsForAccount(getContext().getAccountFilter()
         .getAccount());
      return models.size() <= 1
         ? false
            : !accountModels.isEmpty();
   }

   /**
    * A row counts as a model row only for a non-cash Position while the model manager is not
    * updating; for other rows the market value and cash stay at Double.MAX_VALUE and the selected
    * model code becomes null.
    */
   void updateButtonStates(RowData elm)
   {
      final boolean isActive = getModelPortfolio().isActive();
      final boolean isUpdating = getModelPortfolio().isUpdating();
      final boolean isModelRow = !isUpdating
         && elm instanceof Position
         && !(elm instanceof CashPosition);
      double mktVal = isModelRow ? FilterSelectorModel.MARKET_VALUE.getValue(elm) : Double.MAX_VALUE;
      double cash = isModelRow ? ModelCashBalance.COLUMN.getValue(elm) : Double.MAX_VALUE;
      final String modelCode = isModelRow ? ((Position)elm).getModelCode() : null;
      selectedModelCode = modelCode;

      // The error label's text and colors are set only when models are inactive; its visibility is
      // updated on every call.
      if (!isActive)
      {
         errorLabel.setText(TextKeys.MODELS_INACTIVE
            .getText());
         errorLabel.setForeground(Color.WHITE);
         errorLabel.setBackground(Color.RED);
         errorLabel.setOpaque(true);
      }
      errorLabel.setVisible(!isActive);

      final boolean isReadOnly = ReadOnly.isEnabled();
      createModelAction.setEnabled(isActive && !isReadOnly);

      if (rebalanceAction != null)
      {
         rebalanceAction.setEnabled(isActive && !isReadOnly);
      }

      // The default model's code can never be deleted, whatever else holds.
      deleteModelAction.setEnabled(isModelRow
         && isActive
         && !Util.equal(modelCode,
                        getTradingModel()
                           .getDefaultModel()
                           .getCode())
         && !isReadOnly);

      // Depends only on the manager's state, not on the selected row or read-only mode.
      modelSetupAction.setEnabled(!getModelPortfolio().isUpdating()
         && isActive);

      transferPositionsAction.setEnabled(isModelRow
         && Util.hasValue(mktVal)
         && isActive
         && !isReadOnly);

      withdrawCashAction.setEnabled(isModelRow
         && Util.isPositive(cash)
         && isActive
         && !isReadOnly);

      editTargetsAction.setEnabled(isModelRow
         && isActive
         && !isReadOnly);
   }

   /**
    * The buttons are created from the shared actions, so their enabled state follows
    * updateButtonStates. A new panel is built on each rebuild of the model setup page, with the
    * setup table on the left and the button column on the right.
    */
   public JPanel createModelSetupPanel()
   {
      final JPanel options = new ModelSetupOptionsPanel(this);
      options.setLayout(new BoxLayout(options, BoxLayout.Y_AXIS));
      options.setBorder(new EmptyBorder(40, 15, 0, 15));

      options.add(createModelAction.createButton());
      options.add(Box.createVerticalStrut(10));
      if (rebalanceAction != null)
      {
         options.add(rebalanceAction.createButton());
         options.add(Box.createVerticalStrut(10));
      }
      options.add(editTargetsAction.createButton());
      options.add(Box.createVerticalStrut(10));
      options.add(transferPositionsAction.createButton());
      options.add(Box.createVerticalStrut(10));
      options.add(withdrawCashAction.createButton());
      options.add(Box.createVerticalStrut(10));
      options.add(deleteModelAction.createButton());
      options.add(Box.createVerticalStrut(10));
      options.add(modelSetupAction.createButton());
      options.add(Box.createVerticalStrut(30));
      options.add(exitModelSetupAction.createButton());
      options.add(Box.createVerticalStrut(30));
      options.add(errorLabel);
      options.add(Box.createVerticalGlue());

      final JScrollPane table = new ModelSetupScrollPane(this,
                                                         new PortfolioMainPanel$ModelSetupTable(this,
                                                                                                getContext()
                                                                                                   .getModelSetupModel()));
      table.setPreferredSize(new Dimension(600, 200));

      table.setBorder(new EmptyBorder(20, 15, 0, 15));

      final JPanel result = new JPanel();
      result.setLayout(new BoxLayout(result, BoxLayout.LINE_AXIS));
      result.add(table);
      result.add(options);
      result.add(Box.createHorizontalGlue());

      return result;
   }

   /**
    * Wraps the model-grouped page model in a settings-registered table inside a scroll pane; only
    * the constructor's models-enabled branch calls it.
    */
   private java.awt.Component createLeftGroupedPanel()
   {
      final GroupedPageModel context = getContext().getModelGroupedModel();
      final PortfolioMainPanel$ModelGroupedTable table = new PortfolioMainPanel$ModelGroupedTable(this, context);

      registerTable((SettingsTable)table);

      final JScrollPane pane = new JScrollPane(table);

      final AppContext app = appContext();
      if (PortfolioContext.isModelsEnabled())
      {
         app.getTableRegistry().register(context);
      }

      return pane;
   }

   /**
    * Same construction as the left panel, for the manager-grouped page model.
    */
   private java.awt.Component createRightGroupedPanel()
   {
      final GroupedPageModel context = getContext().getManagerGroupedModel();
      final PortfolioMainPanel$ModelGroupedTable table = new PortfolioMainPanel$ModelGroupedTable(this, context);

      registerTable((SettingsTable)table);

      final JScrollPane pane = new JScrollPane(table);

      final AppContext app = appContext();
      if (PortfolioContext.isModelsEnabled())
      {
         app.getTableRegistry().register(context);
      }

      return pane;
   }

   /**
    * Each call builds a new table over the investment model and lets the filter selector wrap it.
    */
   private java.awt.Component createInvestmentPanel()
   {
      return getContext().getFilterSelector().createPanel(new PortfolioMainPanel$ModelSupportTable(getContext().getInvestmentModel()));
   }

   private java.awt.Component createReallocationPanel()
   {
      final PortfolioMainPanel$ModelSupportTable table = new PortfolioMainPanel$ModelSupportTable(getContext().getReAllocationModel());

      return getContext().getFilterSelector().createPanel(table);
   }

   /**
    * Reapplies the preferred flags at once, so the change takes effect without a page switch.
    */
   public void setGroupedMode(boolean grouped)
   {
      this.modelsGroupedMode = grouped;
      clearSelectionStates();
   }

   /**
    * Clear selection states for 'preferred' context
    */
   private void clearSelectionStates()
   {
      final PageModel leftGroupedContext = getContext().getModelGroupedModel();
      final PageModel rightGroupedContext = getContext().getManagerGroupedModel();
      final PageModel partitionPageContext = getContext().getPartitionPage();
      if (this.modelsGroupedMode)
      {
         PortfolioPageType type = getPageType();
         if (type == PortfolioPageType.GroupedByModels)
         {
            leftGroupedContext.setPreferred(true);

            getContext().setPreferred(false);
            rightGroupedContext.setPreferred(false);
            if (partitionPageContext != null)
            {
               partitionPageContext.setPreferred(false);
            }
         }
         else if (type == PortfolioPageType.GroupedByMoneyManagers)
         {
            rightGroupedContext.setPreferred(true);

            getContext().setPreferred(false);
            leftGroupedContext.setPreferred(false);
            if (partitionPageContext != null)
            {
               partitionPageContext.setPreferred(false);
            }
         }
         else if (type == PortfolioPageType.PartitionGroupedByStrategy
            || type == PortfolioPageType.PartitionGroupedByContract)
         {
            partitionPageContext.setPreferred(true);

            getContext().setPreferred(false);
            leftGroupedContext.setPreferred(false);
            rightGroupedContext.setPreferred(false);
         }
         else
         {
            // always keep master model selected for other pages!
            getContext().setPreferred(true);

            if (leftGroupedContext != null)
            {
               leftGroupedContext.setPreferred(false);
            }
            if (rightGroupedContext != null)
            {
               rightGroupedContext.setPreferred(false);
            }
            if (partitionPageContext != null)
            {
               partitionPageContext.setPreferred(false);
            }
         }
      }
      else
      {
         getContext().setPreferred(false);
         if (leftGroupedContext != null)
         {
            leftGroupedContext.setPreferred(false);
         }
         if (rightGroupedContext != null)
         {
            rightGroupedContext.setPreferred(false);
         }
         if (partitionPageContext != null)
         {
            partitionPageContext.setPreferred(false);
         }
      }
   }

   /**
    * Mirrors the choice made in clearSelectionStates; the main context covers the portfolio,
    * setup, investment, reallocation and other pages.
    */
   public PageModel getActiveModel()
   {
      switch (getPageType())
      {
      case GroupedByModels:
         return getContext().getModelGroupedModel();
      case GroupedByMoneyManagers:
         return getContext().getManagerGroupedModel();
      case PartitionGroupedByContract:
      case PartitionGroupedByStrategy:
         return getContext().getPartitionPage();
      default:
         return getContext();
      }
   }

   /**
    * Does nothing unless some earlier page was recorded in previousPageType; otherwise it also
    * tells the view selector the view type changed and marks model setup inactive.
    */
   private void onExitModelSetup()
   {
      if (previousPageType != null)
      {
         // leave the model setup page so that the next page switch is accepted
         pageType = null;
         portfolioView.onViewTypeChanged();
         ModelSetupState.getInstance().setActive(false);
      }
   }

   /**
    * Stores the visibility in the shared context state before rebuilding the orders area.
    */
   public void setOrdersPanelEnabled(boolean enabled)
   {
      PortfolioContext.getSharedState().setOrdersPanelVisible(enabled);
      refreshOrdersView();
   }

   /**
    * Needs a page type that supports order details and details not already shown.
    */
   public boolean canShowOrderDetails()
   {
      return getPageType().supportsOrderDetails()
         && !getContext().isOrderDetailsShown();
   }

   /**
    * On pages that must show orders, and without an active partition grouping, the toggle shows or
    * hides the local wrapper and notifies the orders panel; with no wrapper nothing happens. Other
    * pages use the inherited toggle.
    */
   @Override
   public void onToggleOrdersPanel()
   {
      if (getPageType().mustShowOrdersPanel())
      {
         if (!isPartitionGroupActive())
         {
            if (orderMonitorPanel != null)
            {
               if (orderPanel != null)
               {
                  orderPanel.onToggle();
               }
               orderMonitorPanel.setVisible(!orderMonitorPanel.isVisible());
            }
            return;
         }
      }
      super.onToggleOrdersPanel();
   }

   /**
    * Overrides with an empty body, so showing the panel runs no inherited show behaviour.
    */
   @Override
   public void onShow()
   {
   }

   /**
    * Moves height from the page component to the orders wrapper. Example: a page of preferred
    * height 400 and height 100 leaves 300, more than 150, so the wrapper grows by 100 and the page
    * shrinks to 300; height 300 leaves 100 and nothing changes.
    */
   public void adjustSplitHeight(int height)
   {
      final java.awt.Component component = getPageComponent();
      if (component != null)
      {
         if (orderMonitorPanel != null)
         {
            final Dimension size = component.getPreferredSize();
            // keep more than 150 pixels for the page component
            if (size.height - height > 150)
            {
               final Dimension monitorSize = orderMonitorPanel.getPreferredSize();
               monitorSize.height += height;
               orderMonitorPanel.setPreferredSize(monitorSize);

               final Dimension pageSize = component.getPreferredSize();
               pageSize.height -= height;
               component.setPreferredSize(pageSize);
            }
         }
      }
   }

   public void onModelsUsed()
   {
      portfolioView.updateModels();
   }

   /**
    * Only the activity monitor's table takes the font; without the monitor the call has no effect.
    */
   @Override
   public void setPanelFont(Font font)
   {
      if (activityMonitor != null)
      {
         activityMonitor.setTableFont(font);
      }
   }

   /**
    * These static helpers give other classes of the package access to private state and steps of a
    * given panel.
    */
   static String selectedModelOf(PortfolioMainPanel panel)
   {
      return panel.selectedModelCode;
   }

   static ModelManager modelManager()
   {
      return getModelPortfolio();
   }

   static void updatePartitionViewOf(PortfolioMainPanel panel)
   {
      panel.updatePartitionView();
   }

   static void scheduleRefreshOf(PortfolioMainPanel panel)
   {
      panel.scheduleRefresh();
   }

   static void scheduleLayoutRefreshOf(PortfolioMainPanel panel)
   {
      panel.scheduleLayoutRefresh();
   }

   static void updateAccountSelectionOf(PortfolioMainPanel panel)
   {
      panel.updateAccountSelection();
   }

   static void onOrdersPanelSelectedOf(PortfolioMainPanel panel)
   {
      panel.onOrdersPanelSelected();
   }

   static void onOrderManagementPanelSelectedOf(PortfolioMainPanel panel)
   {
      panel.onOrderManagementPanelSelected();
   }

   static void onExitModelSetupOf(PortfolioMainPanel panel)
   {
      panel.onExitModelSetup();
   }

   static void switchToTabbedLayoutOf(PortfolioMainPanel panel)
   {
      panel.switchToTabbedLayout();
   }
}
