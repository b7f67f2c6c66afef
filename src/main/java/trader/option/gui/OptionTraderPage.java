/*
 * Builds one option-trading tab and keeps it in step with a single OptionTraderModel, which the
 * constructor points back at the page. The constructor builds the menus, then the quote, detail,
 * contract editor, chain, stats, button, optional account and activity, and volatility sections,
 * then stacks them in one panel, registers hotkeys, applies the model's current instruments and
 * configuration, and only then subscribes to configuration, content, font, account and instrument
 * events. Instrument changes reach every section through applyInstruments, and configuration
 * changes through onActiveConfigurationDataChanged. Selection is mirrored between the quote and
 * detail tables, guarded by the syncing flag. onClose undoes the subscriptions and releases the
 * sections, and the static accessors at the end give the package's listener classes access to
 * private state.
 */
package trader.option.gui;

import feature.desktop.DesktopFrame;
import feature.font.FontSettings;
import feature.font.FontType;
import feature.group.GroupSelection;
import feature.messages.orders.OpenOrders;
import feature.selector.SubscriptionSet;
import feature.ui.CollapsiblePanel;
import feature.ui.StackLayout;

import elradex.AppEnvironment;

import jalrotor.AccountInfoPanel;
import jalrotor.AccountListener;
import jalrotor.def.AccountSpec;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Window;
import java.util.ArrayList;
import java.util.List;
import java.util.Observer;

import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JLayeredPane;
import javax.swing.JMenuBar;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JTable;
import javax.swing.JToolBar;
import javax.swing.event.ListSelectionEvent;
import javax.swing.table.JTableHeader;

import jclient.ActivationVisitor;
import jclient.ApplicationMode;
import jclient.MarketDataContract;
import jclient.FontListener;
import jclient.Instrument;
import jclient.MenuBarRegistry;
import jclient.PageHandle;
import jclient.Session;
import jclient.popup.ExtendedPopup;

import pelbetec.ShowHotkeyPopup;
import pelbetec.selection.SelectionChain;
import pelbetec.selection.SelectionProvider;

import ji18n.Language;

import belvalio.AbstractContent;
import belvalio.IExtraContentProvider;
import belvalio.ISettingsAware;
import belvalio.OptionTraderContent;

import jtable.basic.HeaderRenderer;
import jtable.layout.LayoutStyle;

import veldaren.ActivityContext;
import veldaren.BladeEditableComboMode;
import veldaren.LabeledMenu;
import veldaren.ModeMenu;
import veldaren.PageMenu;
import veldaren.PageMenuBar;
import veldaren.PagePopupMenu;
import veldaren.plaf.FrameBlade;
import veldaren.plaf.FrameState;
import veldaren.plaf.JtsLFTableHeaderUI;

import jutils.ErrorLog;
import jutils.ToggleMenuItem;

import optionmodel.ModelTracker;

import trader.action.MenuAction;
import trader.action.ModuleAction;
import trader.action.PageAction;
import trader.action.TagAction;
import trader.common.ActivityTable;
import trader.common.ComponentRegistry;
import trader.common.InstrumentSet;
import trader.common.ModuleId;
import trader.common.PageType;
import trader.common.PageTypes;
import trader.common.activity.Activity;
import trader.common.activity.ActivityState;
import trader.common.activity.ActivityTabs;
import trader.common.activity.ActivityTabset;
import trader.common.activity.ActivityView;
import trader.common.buttons.ButtonPanel;
import trader.common.data.table.DataRow;
import trader.common.quote.QuoteModel;
import trader.common.quote.QuotePanel;
import trader.common.quote.QuoteTable;
import trader.common.tag.TagCheckBox;
import trader.common.tag.TimeTagLabels;
import trader.configuration.ConfigurationListener;
import trader.option.InstrumentSelection;
import trader.option.OptionContext;
import trader.option.OptionTraderContext;
import trader.option.OptionTraderController;
import trader.option.OptionTrader;
import trader.option.OptionTraderActions;
import trader.option.OptionTraderFrame;
import trader.option.OptionTraderModel;
import trader.option.combo.SpreadBuilderPanel;
import trader.option.data.OptionModel;
import trader.option.data.OptionTraderConfig;
import trader.option.logic.OptionActions;
import trader.option.logic.OptionLogic;
import trader.tab.PagePanel;
import trader.tab.TabFrame;
import trader.tab.TabPage;
import trader.tab.TabPageHandle;
import trader.tab.Tabable;

import obtator.jutils.CollectionUtils;
import obtator.trader.common.MenuSource;

/** Option trader data page */
public class OptionTraderPage extends TabPage implements IExtraContentProvider  {
    private static final int MAX_ROWS = 58;
    /**
     * Shared source of content, actions, logic, selection chain, hotkey context and frame for
     * every section of the page; it is given to most section constructors below.
     */
    private final OptionTraderModel model;
    private final ActivityState     activityState;
    private final TabPageHandle     pageHandle;
    /**
     * Stacks the page's sections with a StackLayout; the constructor creates it once and onClose
     * releases it.
     */
    private OptionTraderPanel       pagePanel;
    /**
     * Stays null until setToolBarVisible(true) first runs, so every use below checks for null.
     */
    private OptionToolbarPanel      toolBar;
    /**
     * Built once in buildMenus; getMenuBar hands it out only while the configuration says the menu
     * bar is visible.
     */
    private PageMenuBar             menuBar;

    private QuotePanel              quoteView;
    private VolatilityPane          volatilityPane;
    /**
     * Built on the first call to getContextMenu and reused after that.
     */
    private JPopupMenu              popupMenu;

    private final PageMenu toolbarGroup = new LabeledMenu(TimeTagLabels.TOOLBAR_GROUP);
    private final PageMenu menuGroup = new LabeledMenu(TimeTagLabels.DISPLAY_GROUP);
    private final TagAction         addAction;
    private final TagAction         removeAction;
    private final Observer          configObserver;
    private final ButtonPanel       buttons;
    /**
     * Collects the menu and toolbar registrations made for this page; onClose destroys them all in
     * one call.
     */
    private final SubscriptionSet   subscriptions = new SubscriptionSet();
    private final DetailPanel       detailPanel;
    private final OptionChainPanel  chainView;
    private final LayoutScheduler   chainLayout;
    private final OptionTraderContext traderContext;
    private final OptionStatsPanel  statsPanel;
    private final OptionContractEditor contractEditor;
    private SpreadBuilderPanel      comboPage;
    /**
     * Both this and linkCheckBox stay null when the session has no account info, and their users
     * check for that.
     */
    private final AccountInfoPanel  accountData;
    private final JCheckBox         linkCheckBox;
    /**
     * True only while syncSelection is copying a selection from one table to the other.
     */
    private boolean                 syncing;
    /**
     * Panels whose settings applyContents loads and storeSettings saves; only the activity view,
     * when it is settings-aware, is ever added.
     */
    private final List<ISettingsAware> settingsAware = new ArrayList<>(5);

    private CollapsiblePanel activityPanel;
    private ToggleMenuItem          volatilityCheckBox;
    private ComboEditModel          comboEditMode;
    private final ActivityView      activityView;
    /**
     * The settings menu item; updateToolbarVisibility reads both it and its parent, so buildMenus
     * must add it to the toolbar menu first.
     */
    private JComponent              menuComponent;
    public FontListener             fontListener = new PageFontListener(this);

    private final AbstractContent.IContentListener  contentListener = new PageContentListener(this);
    /**
     * Run directly, on the calling thread, by setLinkSelected after the checkbox changes.
     */
    private final Runnable                          refreshTask = new LinkRefreshTask(this);

    private final AccountListener                   accountListener = new PageAccountListener(this);

    private final ConfigurationListener             configListener = new PageConfigurationListener(this);
    /**
     * Created on the first call to getActions.
     */
    private OptionTraderActions                     traderActions;

    @Override
    public PageType getPageType() {
        return PageTypes.OPTION_TRADER;
    }

    public OptionTraderModel getModel() {
        return model;
    }

    @Override
    public boolean isDetachable() {
        return true;
    }

    /** Return quote elements linked with this page */
    public QuotePanel getQuoteTable() {
        return quoteView;
    }

    public DetailPanel getDetailTable() {
        return detailPanel;
    }

    public VolatilityPane getVolatilityPane() {
        return volatilityPane;
    }

    /** Return combo builder page, if already initialized */
    public SpreadBuilderPanel getComboPage() {
        return comboPage;
    }

    public OptionTraderContent getContent() {
        return (OptionTraderContent)getPageContent();
    }

    public ActivityState getActivityState() {
        return activityState;
    }

    private OptionTraderConfig getConfig() {
        return getSession().getConfiguration().getOptionTrader().getConfig();
    }

    public ActivityView getActivityView() {
        return activityView;
    }

    @Override
    public PageHandle getPageHandle() {
        return pageHandle;
    }

    @Override
    public boolean isInactivePage() {
        // With OptionChainTable.INVERTED set this returns isActivePage() as it is; otherwise it
        // returns the negation.
        return OptionChainTable.INVERTED ? isActivePage() :  !isActivePage();
    }

    @Override
    public String getTitleSuffix() {
        return "";
    }

    @Override
    public boolean hasFontSettings() {
        return true;
    }

    @Override
    public FontSettings getFontSettings() {
        // Uses the same "Option_Trader" key that the constructor uses to register the
        // configuration listener.
        return new FontSettings("Option_Trader",TimeTagLabels.FONT_SETTINGS.getText(),TimeTagLabels.OPTION_TRADER.getText());
    }

    @Override
    public FontType getFontType() {
        return FontType.OPTION_TRADER;
    }

    @Override
    public String getPageKey() {
        return "OPTION_TRADER";
    }

    private static Session getSession() {
        return Session.getInstance();
    }

    /**
     * Order matters: menus are built first, because updateToolbarVisibility needs the settings
     * item placed in its menu, and the listeners are added last, so no event reaches a half-built
     * page. Hotkeys are registered only after the quote table, volatility table and buttons exist,
     * since they all join the selection chain.
     */
    public OptionTraderPage(OptionTraderModel model) {
        super(model.getContent());
        this.model = model;
        // The model is pointed at this page before any section is built from it.
        this.model.setPage(this);
        comboEditMode = new ComboEditModel(this.model);
        addAction = new AddQuoteAction(this, TimeTagLabels.ADD_QUOTES);
        removeAction = new RemoveQuoteAction(this, TimeTagLabels.REMOVE_QUOTES);
        configObserver = new ConfigObserver(this);
        buildMenus();

        // The quote table and its panel share the model's transfer handler, so a drop on either
        // one reaches the same handler.
        quoteView = new OptionQuotePanel(this, getSession(), this, getConfig(), this.model, this.model.getQuoteContext());
        quoteView.getTable().setTransferHandler(this.model.getTransferHandler());
        quoteView.setTransferHandler(this.model.getTransferHandler());
        addPopupAdapter(quoteView.getPopupAdapter());
        addPopupAdapter(quoteView.getTable().layoutPopupAdapter());
        // The quote model joins the model group, which isAvailable later checks against the
        // session's page rules.
        this.model.getModelGroup().addQuoteModel(quoteView.getQuoteModel());

        ActivityTabset tabsetModel = this.model.getActivityTabset();
        // activityView is null when the tabset is disabled; each later step that touches it checks
        // for null first.
        activityView = tabsetModel.isEnabled() ? tabsetModel.createView(this, getConfig().getActivityLayout(), LayoutStyle.STANDARD, FontType.OPTION_TRADER) : null;
        if(activityView!=null && tabsetModel.hasTabs()) {
            // Drag support is turned on only when the tabset actually has tabs, since the orders
            // table comes from those tabs.
            this.model.getActivityTabset().getTabs().getOrdersTable().getTable().initDragSupport();
        }
        buttons = new OptionButtonPanel(this, getConfig(), getConfig().getButtonConfig());
        addPopupAdapter(buttons.getLinkSelector().getPopupAdapter());

        detailPanel = new OptionDetailPanel(this, this, getConfig(), this.model);
        detailPanel.getTable().setTransferHandler(this.model.getTransferHandler());
        detailPanel.setTransferHandler(this.model.getTransferHandler());
        // Both tables send selection events to syncSelection, the quote listener with the quote
        // table as the source and the detail listener the other way round.
        quoteView.getTable().getSelectionModel().addListSelectionListener(new QuoteSelectionListener(this));
        detailPanel.getTable().getSelectionModel().addListSelectionListener(new DetailSelectionListener(this));
        addPopupAdapter(detailPanel.getTable().layoutPopupAdapter());

        contractEditor = new OptionContractEditor(new OptionTraderController(this.model));
        chainView = new OptionChainPanel(new OptionContext(this.model));
        chainLayout = new LayoutScheduler(chainView.getTable(), null);
        traderContext = new OptionTraderContext(this.model, chainView);
        // The stats panel gets a method reference, so each call it makes reads the model's content
        // at that moment rather than a copy taken now.
        statsPanel = new OptionStatsPanel(this.model::getContent, getConfig(), traderContext);
        // The chain table may be null, in which case no leg listener is attached.
        if (chainView.getTable() != null) {
            chainView.getTable().addMouseListener(new ChainLegListener(this, chainView.getTable()));
        }

        volatilityPane = new VolatilityPane(this.model);
        addPopupAdapter(volatilityPane.getPopupAdapter());

        JLayeredPane topPanel = null;
        if (getSession().hasAccountInfo()) {
            AccountSpec accountSpec = getSession().getAccountSpec();
            accountData = new AccountInfoPanel(accountSpec, true);
            ComponentRegistry.register(accountData);

            linkCheckBox = new TagCheckBox(TimeTagLabels.LINK_CHECKBOX);
            linkCheckBox.setSelected(this.model.getContent().isLinked());
            linkCheckBox.addActionListener(new LinkCheckBoxListener(this));
            linkCheckBox.setOpaque(false);
            linkCheckBox.setSize(linkCheckBox.getPreferredSize());
            // Size and place are set by hand: the checkbox takes its preferred size and sits 235
            // pixels right and 9 down inside the layered pane.
            linkCheckBox.setLocation(235, 9);

            if(activityView != null) {
                activityView.addChangeListener(new ActivityChangeListener(this));
                activityView.addComponentListener(new ActivityResizeListener(this));
            }
            topPanel = new AccountLayeredPane(this);
            // Without an activity view the checkbox is the only child; with one, the checkbox goes
            // on PALETTE_LAYER so it is painted above the activity view on DEFAULT_LAYER.
            if (activityView == null) {
                topPanel.add(linkCheckBox, JLayeredPane.DEFAULT_LAYER);
            } else {
                activityView.setOpaque(true);
                activityView.setVisible(true);
                topPanel.add(activityView, JLayeredPane.DEFAULT_LAYER);
                topPanel.add(linkCheckBox, JLayeredPane.PALETTE_LAYER);
            }
            // Removed again in onClose, inside the same accountData check.
            getSession().getAccountEvents().addListener(accountListener);
        } else {
            accountData = null;
            linkCheckBox = null;
        }

        //Initialize Spread Builder page
        if(activityView != null)
        {
            // The combo builder exists only when there is an activity view, so getComboPage and
            // every use of comboPage must allow null.
            comboPage = new SpreadBuilderPanel(this.model);
            activityView.addTab(Language.get("Spread_Builder"), comboPage);
            activityView.addChangeListener(new SpreadBuilderTabListener(this));

            // The activity table is optional; the listener is added only when findActivityTable
            // finds one.
            ActivityTable activitiesTable = this.findActivityTable();
            if(activitiesTable != null) {
                activitiesTable.getModel().addTableModelListener(new ActivityTableListener(this));
            }
        }
        //Setup activity view settings and popup actions
        if(this.model.getActivityTabset().isEnabled() && activityView != null)
        {
            if(activityView instanceof ISettingsAware)
                settingsAware.add((ISettingsAware)activityView);

            // Puts the configure item first in the activity tabs' popup; the popup action below is
            // added only when the session permits trading actions.
            bindPopupAction(this.model.getActivityTabset().getTabs().getPopup());
            MenuSource popup = this.model.getActivityTabset().getTabs().getPopup();
            if(getSession().getPermissions().allowsTradingAction()) {
                if(popup instanceof ExtendedPopup) {
                    ExtendedPopup popupExt = (ExtendedPopup)popup;
                    popupExt.addItem(getConfig().getAction(TimeTagLabels.POPUP_ACTION.getKey()));
                }
            }
        }
        // topPanel when account info exists, else the activity view itself, which may also be
        // null.
        JComponent accountPane = topPanel != null ? topPanel : activityView;
        pagePanel = new OptionTraderPanel(this);
        pagePanel.setLayout(new StackLayout(pagePanel));
        // The add calls below give StackLayout its sections in this order, with the account panel
        // first when present.
        if(accountData != null) {
            pagePanel.add(accountData);
        }

        pagePanel.add(quoteView.getContainer());
        pagePanel.add(detailPanel.getContainer());
        // The contract editor sits above the chain, at its own height.
        JPanel editorRow = new JPanel(new FlowLayout(FlowLayout.LEFT, 4, 2));
        // Fixes the editor's width at 160 pixels while keeping the height it asks for.
        contractEditor.setPreferredSize(new Dimension(160, contractEditor.getPreferredSize().height));
        editorRow.add(contractEditor);
        // The row may grow wide but not taller than it needs, so the stack does not give it extra
        // height.
        editorRow.setMaximumSize(new Dimension(10000, editorRow.getPreferredSize().height));
        pagePanel.add(editorRow);
        pagePanel.add(chainView);
        pagePanel.add(statsPanel);
        pagePanel.add(buttons.getContainer());

        // The activity panel is added only when there is something to put in it, so activityPanel
        // may stay null.
        if(accountPane != null) {
            activityPanel = new ActivityPanel(this, TimeTagLabels.ACTIVITIES, true, accountPane);
            // Starts 93 pixels high; resizePanels may later grow it at the cost of the volatility
            // section.
            activityPanel.setPreferredSize(new Dimension(10000,93));
            activityPanel.setCollapseSide(2);
            pagePanel.add(activityPanel);
        }
        pagePanel.add(volatilityPane.getContainer());

        // Starts 400 pixels high; resizePanels takes height from this section, but never below
        // 130.
        volatilityPane.getContainer().setPreferredSize(new Dimension(10000, 400));
        pageHandle = new OptionTraderPageHandle(this);

        // false: the model already holds these instruments, so the frame is not asked to sync them
        // again.
        applyInstruments(this.model.getInstrumentSelection().getInstruments(), false);
        this.model.getInstrumentSelection().addListener(new InstrumentListener(this));

        registerHotkeys();

        // Created only now, after every section exists.
        activityState = this.model.getActivityTabset().createState((ActivityContext) null);

        // Colours, stored settings and the current configuration are applied once here; later
        // changes arrive through the listeners added below.
        refreshColors();
        applyContents();
        onActiveConfigurationDataChanged();

        // Each of these registrations is undone in onClose.
        getConfig().getObservable().addObserver(configObserver);
        getSession().getUiRegistry().getMenuRegistry().registerToolbarMenu(toolbarGroup, subscriptions);
        getSession().getUiRegistry().getMenuRegistry().registerDisplayMenu(menuGroup, subscriptions);

        this.model.getContent().addContentListener(contentListener);
        getSession().getFontManager().addListener(FontType.OPTION_TRADER, fontListener);
        getSession().addConfigurationListener("Option_Trader", configListener);
    }

    /**
     * Acts only when the pending settings differ from the content. Example: content has volatility
     * off and the pending settings have it on, so the content is set to on and the volatility pane
     * toggles; if both agree nothing happens.
     */
    private void onConfigChanged() {
        boolean volatilityEnabled = this.model.getContent().isVolatilityEnabled();
        boolean settingsDialogVolatilityEnabled = this.model.getPendingSettings().isVolatilityEnabled();
        if( volatilityEnabled != settingsDialogVolatilityEnabled) {
            this.model.getContent().setVolatilityEnabled(settingsDialogVolatilityEnabled);
            this.volatilityPane.onVolatilityToggle();
        }
    }

    /**
     * With the combo builder showing, only its size is fitted; otherwise the activity section is
     * fitted only when the activity table's component is the one shown.
     */
    protected void onActivityTabChanged() {
        if(this.activityView.getSelectedComponent() == comboPage) {
            refreshComboSize();
            return;
        }
        ActivityTable activitiesTable = findActivityTable();
        if(activitiesTable != null &&  this.activityView.getSelectedComponent()==activitiesTable.getComponent())
            refreshActivitySize();
    }

    /**
     * The chain gets, in this order, the quote table, whatever the activity tabset registers, the
     * volatility table, the group selection and the buttons; the buttons then use the chain's
     * hotkey handler, and the hotkey context is installed on the whole page panel.
     */
    private void registerHotkeys() {
        SelectionChain selection = this.model.getSelectionChain();
        //quote selection
        selection.add(quoteView.getTable());
        this.model.getActivityTabset().registerSelection(selection);
        //volatility
        selection.add(volatilityPane.getTable());
        selection.add(GroupSelection.getInstance());
        //top toolbar
        selection.add(buttons);
        buttons.setHotkeyHandler(selection.getHotkeyHandler());
        getModel().getHotkeyContext().install(pagePanel);
    }

    private void onEcChanged() {
        // The refresh is queued through ErrorLog.invokeLater rather than run on the caller's
        // thread.
        ErrorLog.invokeLater(new EcRefreshTask(this));
    }

    /**
     * The first instrument drives the quote view, combo builder, chain and volatility pane; the
     * whole list goes to the detail panel, and only real contracts go to the stats panel. Example:
     * for [placeholder A, contract B] the chain selects A, the stats panel loads only [B], and the
     * detail panel gets both. An empty list changes nothing.
     */
    private void applyInstruments(List<Instrument> instruments, boolean sync) {
        if(CollectionUtils.isEmpty(instruments))
            return;

        //Apply instrument to tables, detail and vol pane
        Instrument selected = instruments.get(0);
        // Compared by reference: the quote view, edit mode and combo builder are reset only when
        // the underlying object itself differs, so picking another instrument of the same
        // underlying leaves them as they are.
        if(selected.getUnderlying()!=quoteView.getUnderlying()) {
            //Apply instrument to edit and combo mode
            comboEditMode.setInstrument(selected);
            if(comboPage!=null)
                this.comboPage.setInstrument(selected);

            quoteView.setInstruments(new InstrumentSet(instruments));
        }
        if (selected instanceof MarketDataContract) {
            chainView.selectItem((MarketDataContract) selected);
        }
        List<MarketDataContract> contracts = new ArrayList<>();
        for (Instrument instrument : instruments) {
            if (instrument instanceof MarketDataContract && !MarketDataContract.isPlaceholder((MarketDataContract) instrument)) {
                contracts.add((MarketDataContract) instrument);
            }
        }
        // Skipped when nothing but placeholders or non-contracts remain, so the stats panel keeps
        // its previous contracts.
        if (!contracts.isEmpty()) {
            statsPanel.loadContracts(contracts);
        }
        detailPanel.setInstruments(instruments);
        volatilityPane.setInstrument(selected);
        // The toolbar has a button for each instrument.
        if (toolBar != null) {
            toolBar.rebuild();
        }
        // The instrument action is enabled only while the first instrument is defined.
        this.model.getActions().getInstrumentAction().setEnabled(!Instrument.isUndefined(selected));

        // sync is true only for events from the instrument selection, which are passed on to the
        // frame.
        if(sync) {
            this.model.getFrame().syncInstruments();
        }
        // Run last so the header styling also covers tables the new instruments may have rebuilt.
        refreshColors();
    }

    /**
     * Brings the page in step with the underlying that its chain shows: the instrument action is
     * enabled while the underlying is defined, and the toolbar is built again.
     */
    public void update(MarketDataContract underlying) {
        this.model.getActions().getInstrumentAction().setEnabled(!MarketDataContract.isUndefined(underlying));
        if (toolBar != null) {
            toolBar.rebuild();
        }
    }

    /** The menu bar exists once the menus are built; before then this does nothing. */
    private void setMenuBarVisible(boolean visible) {
        if (menuBar != null) {
            menuBar.setVisible(visible);
        }
    }

    /**
     * The toolbar is created and registered on the first request to show it; a request to hide
     * before then does nothing, and once created it is only hidden, never discarded.
     */
    private void setToolBarVisible(boolean visibile) {
        if(visibile && this.toolBar == null) {
            this.toolBar = new OptionToolbarPanel(traderContext);
            getSession().getUiRegistry().getToolBarRegistry().register(this.toolBar, subscriptions);
        }
        if(toolBar==null) return;
        this.toolBar.setVisible(visibile);
    }

    /**
     * Builds the display menu, the toolbar menu and the trading-mode menu, plus a view menu when
     * the session enables it, into one menu bar that is registered globally and has its transfer
     * handler cleared in onClose.
     */
    private void buildMenus() {
        OptionTraderModel model = this.model;
        OptionLogic logic = model.getLogic();
        OptionActions actions = model.getActions();

        menuGroup.add(logic.getClearAction().createMenuItem());
        menuGroup.add(logic.getReloadAction().createMenuItem());
        menuGroup.addSeparator();
        menuGroup.add(actions.getInstrumentAction().createMenuItem());
        menuGroup.addSeparator();
        volatilityCheckBox = actions.getVolatilityAction().createCheckBoxItem();
        volatilityCheckBox.setSelected(model.getContent().isVolatilityEnabled());
        menuGroup.add(volatilityCheckBox);
        menuGroup.addSeparator();
        menuGroup.add(model.getConfigureItem());
        menuGroup.complete();

        toolbarGroup.add(actions.getPrimaryAction().createMenuItem());
        toolbarGroup.add(actions.getSecondaryAction().createMenuItem());
        // The two optional actions may be absent; a menu item is made only for those that exist.
        MenuAction oneUp = actions.getFirstOptionalAction();
        if(oneUp!=null)
            toolbarGroup.add(actions.getFirstOptionalAction().createMenuItem());
        oneUp = actions.getSecondOptionalAction();
        if(oneUp!=null)
            toolbarGroup.add(actions.getSecondOptionalAction().createMenuItem());
        menuComponent = actions.getSettingsAction().createMenuItem();
        toolbarGroup.add(menuComponent);
        // Must follow the add above, since updateToolbarVisibility reads menuComponent's parent.
        updateToolbarVisibility();
        toolbarGroup.complete();

        PageMenu helpPart  = new ModeMenu(TimeTagLabels.TRADING, ApplicationMode.TRADING);
        helpPart.add(actions.getOrderAction().createMenuItem());
        helpPart.add(actions.getPositionAction().createMenuItem());
        helpPart.complete();

        menuBar = new PageMenuBar();
        menuBar.add(menuGroup);
        menuBar.add(toolbarGroup);
        menuBar.add(helpPart);

        if(getSession().isViewMenuEnabled()) {
            PageMenu eviewMenu  = TimeTagLabels.VIEW.createMenu();
            eviewMenu.add(new ModuleAction(ModuleId.OPTIONS).createMenuItem());
            eviewMenu.add(ShowHotkeyPopup.INSTANCE.createMenuItem(getModel().getHotkeyContext()));
            eviewMenu.complete();
            menuBar.add(eviewMenu);
        }

        menuBar.setTransferHandler(this.model.getTransferHandler());
        MenuBarRegistry.register(menuBar);

        // The order menu is added to subscriptions, so onClose destroys it together with the menu
        // registrations.
        MenuSource createOrderMenu = getSession().getOrderService().getMenus().createMenu(new OrderMenuFactory(this));
        subscriptions.add(createOrderMenu);
    }

    /**
     * The item's container is always hidden; the item itself is shown only when the feature
     * settings flag is set according to ErrorLog.isSet.
     */
    protected void updateToolbarVisibility() {
        menuComponent.getParent().setVisible(false);  //Hide parent container

        menuComponent.setVisible(ErrorLog.isSet(getSession().getFeatureSettings().getSettingsButtonFlag()));
    }

    private void bindPopupAction( MenuSource popupMenu) {
        if(popupMenu instanceof ExtendedPopup) {
            ExtendedPopup popupExt = (ExtendedPopup)popupMenu;
            popupExt.insertItem(this.model.getConfigureItem(), 0);
        }
    }

    /**
     * Applies the whole configuration: menu and toolbar visibility, a reload of every section, the
     * enabled state of the configure and settings items, layout, and a recalculation. The applied
     * mode is set to the active mode only when the two differ, and a containing TabFrame, if there
     * is one, is told to update this page.
     */
    private void onActiveConfigurationDataChanged() {
        //UI controls
        setMenuBarVisible(getConfig().isMenuBarVisible());
        setToolBarVisible(getConfig().isToolBarVisible());

        //Recalculate all models
        quoteView.reload();
        detailPanel.reload();
        buttons.reload();
        // The quote table's context menu toggles the buttons section and the configure and
        // settings items.
        buttons.getContainer().setVisible(getConfig().isShowButtonsPanel());
        // Configure and settings items are enabled separately from two configuration flags.
        model.getConfigureItem().setEnabled(getConfig().isConfigEnabled());
        model.getActions().getSettingsAction().setEnabled(getConfig().isSettingEnabled());
        statsPanel.updateVisibility();
        pagePanel.validate();
        pagePanel.repaint();
        volatilityPane.reload();
        // Recalculation comes after the reloads, so it works on the reloaded data.
        model.getLogic().recalculate();

        if(getConfig().getAppliedMode() != getConfig().getActiveMode()) {
            getConfig().setAppliedMode(getConfig().getActiveMode());
        }
        //If tab active, apply updates
        Window uiContainer = ErrorLog.getWindow(pagePanel);
        // When the page sits in some other window, or none, no frame update is made.
        if(uiContainer instanceof TabFrame) {
            TabFrame tabManager = (TabFrame)uiContainer;
            tabManager.updatePage(this);
        }
    }

    /**
     * Loads the stored settings into the settings-aware panels and marks the active mode as
     * applied.
     */
    private void applyContents() {
        AbstractContent.apply(settingsAware);
        getConfig().setAppliedMode(getConfig().getActiveMode());
    }

    /**
     * Order: the base class, then the model, then the frame callback and blade, then the toolbar
     * rebuild, a cleared status line, and finally the combo builder.
     */
    @Override
    protected void onActivate(TabFrame tabContainer, boolean visible) {
        super.onActivate(tabContainer, visible);

        model.onActivate();
        //apply changes on activation
        setupActivePage();
        // The buttons of the instruments come from the trader's page, known once the page is added.
        if (toolBar != null) {
            toolBar.rebuild();
        }
        model.getFrame().setStatusText("");
        if(comboPage!=null) comboPage.onActivate();
    }

    @Override
    protected void onDeactivate(TabFrame tabContainer ) {
        super.onDeactivate(tabContainer);
        if(comboPage!=null) comboPage.onDeactivate();
    }

    /** When page has focus */
    private void setupActivePage() {
        // Runs only when the frame and its blade exist; each activation resets the combo edit mode
        // before the blade is pointed at this page.
        TabFrame page = model.getFrame();
        if(page != null && page.getBlade()!=null) {
            comboEditMode.reset();
            page.setActivePageCallback(new ActivePageCallback(this));
            page.getBlade().setPage(this);
        }
    }

    /** Reset combo builder mode to view */
    public void exitComboEdit() {
        // Only EDIT is moved to VIEW; any other mode is left as it is.
        if(comboEditMode.getMode()==BladeEditableComboMode.EDIT)
            comboEditMode.setMode(BladeEditableComboMode.VIEW);
    }

    /** Apply the configured background color to the UI elements */
    private void refreshColors() {
        // With no background colour configured none of the sections are restyled, yet the account
        // panel still gets the null colour and the link selector is still updated.
        Color bg = OptionTraderFrame.getBackgroundColor();
        if(bg!=null) {
            quoteView.getContainer().setBackgroundColor(bg);
            styleTableHeader(quoteView.getTable(), bg);
            detailPanel.getContainer().setBackgroundColor(bg);
            styleTableHeader(detailPanel.getTable(), bg);
            volatilityPane.getContainer().setBackgroundColor(bg);
            styleTableHeader(volatilityPane.getTable(), bg);
            pagePanel.setBackground(bg);
            buttons.getContainer().setBackgroundColor(bg);
            if(activityPanel!=null)
            {
                activityPanel.setBackgroundColor(bg);
                //Set background color to activity tables and combo builder tables
                if(this.model.getActivityTabset().hasTabs())
                {
                    ActivityTabs pageActivityTabs = this.model.getActivityTabset().getTabs();
                    styleTableHeader(pageActivityTabs.getOrdersTable().getTable(), bg);
                    styleTableHeader(pageActivityTabs.getExecutionsTable().getTable(), bg);
                    if(pageActivityTabs.getActivityTable()!=null)
                        styleTableHeader(pageActivityTabs.getActivityTable().getTable(), bg);
                    if(pageActivityTabs.getAuxiliaryTable()!=null)
                        styleTableHeader(pageActivityTabs.getAuxiliaryTable().getTable(), bg);
                    styleTableHeader(getComboPage().getLegTable(), bg);
                    styleTableHeader(getComboPage().getOrderTable(), bg);
                }
            }
        }
        if(accountData!=null) accountData.setBackground(bg);
        //Update buttons
        this.buttons.getLinkSelector().update(null);
    }

    /**
     * Each header gets a fresh renderer, the background colour, and light grey for the grid
     * through the look-and-feel's client property.
     */
    private void styleTableHeader(JTable table, Color color) {
        JTableHeader headerComponent = table.getTableHeader();
        headerComponent.setDefaultRenderer(createHeaderRenderer());
        headerComponent.setBackground(color);
        headerComponent.putClientProperty(JtsLFTableHeaderUI.GRID_COLOR_KEY, Color.LIGHT_GRAY);
    }

    private HeaderRenderer createHeaderRenderer() {
        HeaderRenderer renderer = new HeaderRenderer();
        // The "noDistinctFg" client property is set to TRUE on each new renderer.
        renderer.putClientProperty("noDistinctFg", Boolean.TRUE);    //$NON-NLS-1$
        return renderer;
    }

    public void applyFont(Font font) {
        model.setFont(font);
    }

    @Override
    public void applyLinkState(boolean val) {
        model.setLinked(val);
    }

    @Override
    public JToolBar getToolBar() {
        return toolBar;
    }

    @Override
    public JMenuBar getMenuBar() {
        // While the configuration hides the menu bar, callers get null rather than the hidden bar.
        return getConfig().isMenuBarVisible() ? menuBar : null;
    }

    @Override
    public PagePanel getPagePanel() {
        return pagePanel;
    }

    @Override
    public String getDisplayName(){
        return model.getDisplayName();
    }

    @Override
    public boolean isPrintable() {
        return false;
    }

    @Override
    public boolean isDirty(){
        return model.isDirty();
    }

    @Override
    public String getDefaultName() {
        return TimeTagLabels.OPTION_TRADER.getText();
    }

    @Override
    public ModuleId getModuleId() {
        return ModuleId.OPTIONS;
    }

    @Override
    public boolean isSearchable() { return false; }

    @Override
    public boolean isSplittable() { return false; }


    @Override
    public int getInstrumentCount() {
        // Counts only the volatility pane's instruments, collected into a fresh list each call;
        // 1000 is only the starting capacity.
        List<Instrument> instruments = new ArrayList<>(1000);
        volatilityPane.getInstrumentModel().collectInstruments(instruments);
        return instruments.size();
    }

    @Override
    public JPopupMenu getContextMenu() {
        // Built once with the configure, add-quotes and remove-quotes items, then returned as is
        // on later calls.
        if(popupMenu==null) {
            popupMenu = new PagePopupMenu();
            popupMenu.add(this.model.getConfigureItem());
            popupMenu.add(addAction.createMenuItem());
            popupMenu.add(removeAction.createMenuItem());
        }
        return popupMenu;
    }

    @Override
    public void refresh() {
        model.refresh();
    }

    @Override
    public void storeSettings() {
        AbstractContent.store(settingsAware);
    }

    /**
     * Undoes what the constructor set up: account and content listeners, combo edit mode, quote
     * view, menu-bar transfer handler, toolbar, every section, the configuration observer and
     * listener, the selection chain, subscriptions, model and font listener. With a tab container
     * its blade is closed as well; ErrorLog.dispose runs last.
     */
    @Override
    public void onClose(TabFrame tabContainer) {
        super.onClose(tabContainer);
        if(accountData!=null) {
            getSession().getAccountEvents().removeListener(accountListener);
            accountData.destroy();
        }
        model.getContent().removeContentListener(contentListener);
        //Deregister listeners and release resources we added
        comboEditMode.destroy();
        // Both branches destroy the quote view and clear the menu bar's transfer handler; only the
        // container branch also closes a present blade.
        if(tabContainer != null) {
            FrameBlade tabActiveFrameBlade = tabContainer.getBlade();
            if(tabActiveFrameBlade!=null)
                tabContainer.getBlade().close();
            quoteView.destroy();
            menuBar.setTransferHandler(null);
        } else {
            quoteView.destroy();
            menuBar.setTransferHandler(null);
        }
        if(toolBar!=null) {
            toolBar.setTransferHandler(null);
            toolBar.destroy();
        }

        detailPanel.release();
        chainView.destroy();
        statsPanel.destroy();
        contractEditor.destroy();
        if(volatilityPane!=null)
        volatilityPane.release();
        getConfig().getObservable().removeObserver(configObserver);
        buttons.release();
        pagePanel.release();
        pageHandle.destroy();
        if(comboPage!=null)
            comboPage.release();
        if(activityPanel!=null) {
            activityPanel.destroy();
        }
        if(volatilityPane!=null)
            volatilityPane.release();

        //Unregister listeners
        getSession().removeConfigurationListener("Option_Trader",configListener);
        model.getSelectionChain().remove(GroupSelection.getInstance());
        model.getSelectionChain().destroy();
        model.getSelectionChain().remove(buttons);
        subscriptions.destroy();
        model.release();
        getSession().getFontManager().removeListener(FontType.OPTION_TRADER, fontListener);

        ErrorLog.dispose(this);
    }

    /** The contracts the page shows: its instruments and the options of its chain. */
    public List<MarketDataContract> getContracts() {
        // A new list, so adding the chain's options leaves the model's contract list unchanged;
        // the options are added only when the chain has data and that data has options.
        List<MarketDataContract> contracts = new ArrayList<>(model.getInstrumentSelection().getContracts());
        if (chainView.getChainData() != null && chainView.getChainData().getOptions() != null) {
            contracts.addAll(chainView.getChainData().getOptions());
        }
        return contracts;
    }

    /** Check whether the quote view or the volatility pane shows the instrument */
    @Override
    public boolean showsInstrument(Instrument instrument) {
        // True when either the quote model or the volatility pane's instrument model contains the
        // instrument, otherwise false.
        boolean result = quoteView.getQuoteModel().contains(instrument);
        if(!result)
        {
            result = volatilityPane.getInstrumentModel().contains(instrument);
            if( result ) {
                return true;
            }
        }
        return result;
    }

    /**
     * The visitor first walks the volatility pane's instrument model and is then given the new
     * state; the chain layout is notified only on activation. The model tracker is optional, so
     * without one the call ends after the activity tabset is updated.
     */
    @Override
    public void setActive(boolean active) {
        //Apply table selection model
        ActivationVisitor listManager = new ActivationVisitor();
        volatilityPane.getInstrumentModel().accept(listManager);
        listManager.setState(active ? ActivationVisitor.ACTIVE :ActivationVisitor.INACTIVE);
        volatilityPane.getInstrumentModel().setActive(active);
        if(active)  {
            chainLayout.onActivate();
            statsPanel.activateTable();
            quoteView.activate();
            detailPanel.activate();
            if(comboPage!=null)
                comboPage.onActivate();
        }
        else {
            statsPanel.deactivateTable();
            quoteView.deactivate();
            detailPanel.deactivate();
            if(comboPage!=null)
                comboPage.onDeactivate();
        }
        this.model.getActivityTabset().setActive(active);

        ModelTracker tracker = AppEnvironment.getInstance().getModelTracker();
        if(tracker==null) return;

        tracker.update(model, active);
    }

    @Override
    public boolean isAvailable() {
        return Session.getInstance().getPageRules().allows(model.getModelGroup());
    }


    @Override
    public SelectionProvider getSelectionProvider() {
        return this.model == null ? SelectionProvider.NONE : this.model.getSelectionChain();
    }

    /** Select the instrument in the quote and detail tables */
    public void selectInstrument(Instrument instrument) {
        // Does nothing unless the master page's quote model holds the instrument; this page's own
        // quote model is checked only through the index below.
        if(!model.getMasterPage().getQuotePanel().getQuoteModel().contains(instrument))
            return;

        //Select master/slave quote -- default master is quote
        QuoteModel quoteModel = this.getQuoteTable().getQuoteModel();
        QuoteTable masterQuoteTable = this.getQuoteTable().getTable();
        DataRow masterDataRow = quoteModel.findRow(instrument);
        int masterIndex = quoteModel.indexOf(masterDataRow);
        // The detail table is asked to select the instrument even when the quote table has no row
        // for it.
        getDetailTable().selectInstrument(instrument);
        // A negative index means no row in this page's quote model; only a found row is added to
        // the current selection and handed to the order service.
        if(masterIndex >=0 ) {
            masterQuoteTable.addRowSelectionInterval(masterIndex, masterIndex);
            getSession().getOrderService().getSelection().select(masterDataRow );
        }
        this.refreshQuoteSize();
    }

    /**
     * Acts only when an activity view exists and the combo builder is the component it shows.
     */
    public void refreshComboSize() {
        if(activityView!=null && activityView.getSelectedComponent() instanceof SpreadBuilderPanel)
        {
            fitPanelHeight(comboPage, activityPanel);
        }
    }

    public void refreshQuoteSize() {
        // Measures the quote table's parent against its preferred height, and any shortfall grows
        // the quote panel.
        fitPanelHeight((JComponent)quoteView.getTable().getParent(), quoteView);
    }

    public void refreshDetailSize() {
        // Fits to the orders table's parent, growing the activity panel.
        fitPanelHeight((JComponent)this.model.getActivityTabset().getTabs().getOrdersTable().getTable().getParent(), activityPanel);
    }

    public void refreshActivitySize() {
        ActivityTable activitiesTable = findActivityTable();
        fitPanelHeight(activitiesTable.getComponent(), activityPanel);
    }

    /** Increase component and container sizes if vertical size of component exceeded */
    private void fitPanelHeight(JComponent componentsPanel, CollapsiblePanel realHeightContainer) {
        Dimension panelSize = componentsPanel.getSize();
        Dimension preferredSize = componentsPanel.getPreferredSize();
        int error = preferredSize.height - panelSize.height;            //Missing vertical space

        if(error > 0 ) {
            resizePanels(realHeightContainer, error);
        }
    }

    /**
     * Moves height from the volatility section to the container. Example: container 93 and
     * volatility 400 with offset 50 become 143 and 350; with volatility at 170 the result would be
     * 120, below the floor of 130, so nothing changes. getSize returns a new Dimension, so the
     * edits take effect only through setPreferredSize.
     */
    private void resizePanels(CollapsiblePanel container, int offset) {
        Component wrapper = container;
        Dimension activitySize = wrapper.getSize();
        activitySize.height+=offset;                                    //Grow the container
        Dimension volatilitySize = volatilityPane.getContainer().getSize();   //Size of volatility section
        volatilitySize.height-=offset;                                     //Reduce space for volatility section
        if(volatilitySize.height < 130)
            return;
        //Set new sizes to the containers
        wrapper.setPreferredSize(activitySize);
        volatilityPane.getContainer().setPreferredSize(volatilitySize);
        //Refresh containers
        wrapper.revalidate();
    }

    /**
     * The syncing flag stops a loop. Setting the selection on the other table fires that table's
     * listener, which would otherwise mirror the selection straight back. Only events whose
     * getValueIsAdjusting is false are mirrored. The row index is copied as is, so both tables are
     * treated as row-aligned. When c2tdStrikes is true, the quote table drives the detail table.
     */
    private void syncSelection(ListSelectionEvent event, boolean c2tdStrikes) {
        if(syncing) return;
        if(event.getValueIsAdjusting()) return;
        //Skip synchronization to 2 tables, if detail is hidden
        syncing = true;
        // When the detail panel is hidden nothing is copied, but the flag is still set and
        // cleared.
        if(detailPanel.isVisible()) {
            if(c2tdStrikes) { //sync left to right
                detailPanel.getTable().getSelectionModel().setSelectionInterval(quoteView.getTable().getSelectedRow(),quoteView.getTable().getSelectedRow());
            } else {
                quoteView.getTable().getSelectionModel().setSelectionInterval(detailPanel.getTable().getSelectedRow(), detailPanel.getTable().getSelectedRow());
            }
        }
        syncing = false;
    }

    /** Set link check */
    public void setLinkSelected(boolean selected) {
        // No-op without an account checkbox or when the box already shows the wanted state, so the
        // refresh task runs only on a real change.
        if(linkCheckBox==null || linkCheckBox.isSelected()==selected) return;
        linkCheckBox.setSelected(selected);
        refreshTask.run();
    }

    @Override
    protected Instrument getDefaultInstrument() {
        // The first quote row's instrument when the quote model has rows, otherwise the base
        // class's default.
        if(this.quoteView.getQuoteModel().getRowCount()>0) {
            return this.quoteView.getQuoteModel().getRow(0).getInstrument();
        }
        return super.getDefaultInstrument();
    }

    @Override
    public Tabable.ConfirmPageDeleteQuery getConfirmDeleteQuery(boolean activeTab, boolean applyAll) {
        // Only an active tab whose desktop frame is not active gets special treatment: it asks for
        // confirmation when the frame has open orders, and is not deleted otherwise.
        if( activeTab && !FrameState.isActive( (DesktopFrame)this.getDesktopFrame())) {
            return OpenOrders.hasOrders(getModel().getFrame()) ?
                    Tabable.ConfirmPageDeleteQuery.DELETE_PAGE_WITH_ORDERS :
                    Tabable.ConfirmPageDeleteQuery.DO_NOT_DELETE;
        }
        return super.getConfirmDeleteQuery(activeTab, applyAll);
    }

    @Override
    public PageAction createCloseAction(TabFrame page, Runnable task) {
        // The close action takes its action from the model's close action, with the option trader
        // label and financial data mode.
        return new ClosePageAction(this, task, this.model.getActions().getCloseAction(), TimeTagLabels.OPTION_TRADER, null, ApplicationMode.FINANCIAL_DATA);
    }

    @Override
    public boolean isActivePage() {
        // Defaults to true whenever the frame is not an OptionTraderFrame, including when there is
        // no frame.
        boolean result = true;
        if( this.model.getFrame() instanceof OptionTraderFrame )
            result =  ((OptionTraderFrame)this.model.getFrame()).isActivePage();
        return result;
    }

    @Override
    public List<JComponent> getFocusComponents() {
        return this.model.getFocusComponents();
    }

    /** Pass the instrument to the combo builder */
    public void setComboInstrument(Instrument selected, int index) {
        if(this.comboPage!=null)
            this.comboPage.setLeg(selected, index);
    }

    /** Return the activity table of the activity tabs, if any */
    private ActivityTable findActivityTable() {
        // Null when there is no tabset, when it has no tabs, or when the tabs have no activity
        // table.
        if(model.getActivityTabset()== null) return null;
        if(model.getActivityTabset().hasTabs())
            return model.getActivityTabset().getTabs().getActivityTable();
        return null;
    }

    /** The frame that shows the page. */
    public TabFrame getFrame() {
        return model.getFrame();
    }

    public OptionTrader getOptionTrader() {
        return model.getTrader();
    }

    /** What the trading actions of the page work on, made on first use. */
    public OptionTraderActions getActions() {
        // Created on first use and reused by later calls.
        if (traderActions == null) {
            traderActions = new OptionTraderActions(this);
        }
        return traderActions;
    }

    public Activity getActivity() {
        // Returns the same state object as getActivityState.
        return activityState;
    }

    public QuotePanel getQuotePanel() {
        return quoteView;
    }

    /** The instruments selected on the page. */
    public InstrumentSelection getSelectionSource() {
        return model.getInstrumentSelection();
    }

    // Access for the listeners of this package

    static void contentChanged(OptionTraderPage page) {
        // Brings the volatility menu item, volatility pane and link checkbox in line with the
        // content after it changes; the checkbox is touched only when it exists and differs.
        page.volatilityCheckBox.setSelected(page.model.getContent().isVolatilityEnabled());
        page.volatilityPane.onVolatilityToggle();
        page.setLinkSelected(page.model.getContent().isLinked());
    }

    static boolean isLinkSelected(OptionTraderPage page) {
        // False when the page has no link checkbox.
        return page.linkCheckBox != null && page.linkCheckBox.isSelected();
    }

    static Runnable accountTaskOf(OptionTraderPage page) {
        // A new refresh task on each call; onEcChanged queues another through
        // ErrorLog.invokeLater.
        return new EcRefreshTask(page);
    }

    static void accountChanged(OptionTraderPage page) {
        page.onEcChanged();
    }

    static void configurationChanged(OptionTraderPage page) {
        page.onActiveConfigurationDataChanged();
    }

    static void settingsChanged(OptionTraderPage page) {
        // The pending volatility setting is compared and applied first, so the full refresh that
        // follows sees the updated content.
        page.onConfigChanged();
        page.onActiveConfigurationDataChanged();
    }

    static void selectionChanged(OptionTraderPage page, ListSelectionEvent event, boolean fromQuotes) {
        page.syncSelection(event, fromQuotes);
    }

    static OptionTraderConfig configOf(OptionTraderPage page) {
        return page.getConfig();
    }

    static OptionTraderModel modelOf(OptionTraderPage page) {
        return page.model;
    }

    /**
     * Returns the same view as tabsOf; either may be null when the tabset is disabled.
     */
    static ActivityView activityViewOf(OptionTraderPage page) {
        return page.activityView;
    }

    /** The tabs of the activity view, over whose strip the link checkbox sits. */
    static ActivityView tabsOf(OptionTraderPage page) {
        return page.activityView;
    }

    /** The component that shows the page. */
    static JComponent rollOf(OptionTraderPage page) {
        return page.pagePanel;
    }

    /** The chain's table, whose selected rows the page's tools work on. */
    static OptionChainTable sessionOf(OptionTraderPage page) {
        return page.chainView.getTable();
    }

    /** The chain's rows, which the tools work on while no row is selected. */
    static OptionModel optionsOf(OptionTraderPage page) {
        return page.chainView.getDataModel();
    }

    /** The page's toolbar, which follows the content; null while the toolbar is hidden. */
    static OptionToolbarPanel callbackOf(OptionTraderPage page) {
        return page.toolBar;
    }

    /** The link checkbox, whose state the model's check state keeps. */
    static TagCheckBox selectorOf(OptionTraderPage page) {
        // The cast holds because the constructor assigns only a TagCheckBox or null to
        // linkCheckBox.
        return (TagCheckBox) page.linkCheckBox;
    }

    /**
     * Same checkbox as checkBoxOf and selectorOf; null without account info.
     */
    static JCheckBox buttonOf(OptionTraderPage page) {
        return page.linkCheckBox;
    }

    static JCheckBox checkBoxOf(OptionTraderPage page) {
        return page.linkCheckBox;
    }

    /** What a refresh of the page's data reloads. */
    static OptionTraderModel dataOf(OptionTraderPage page) {
        return page.model;
    }

    static void refresh(OptionTraderPage page) {
        page.refresh();
    }

    /** Fits the sections of the page to their content again. */
    static void updateSize(OptionTraderPage page) {
        // The quote panel is fitted first, then the combo builder if it is showing.
        page.refreshQuoteSize();
        page.refreshComboSize();
    }

    static void instrumentsChanged(OptionTraderPage page) {
        // Passes sync as true, so the frame is told to sync, unlike the initial apply in the
        // constructor.
        page.applyInstruments(page.model.getInstrumentSelection().getInstruments(), true);
    }
}
