/*
 * Configuration for the Rebalance window: its button set, hotkeys, column layout, configuration
 * pages and table model factory. createButtonsMgr builds a fresh button set. init then migrates
 * saved sets: it removes outdated and target-percent buttons, moves known buttons into a fixed
 * order through initButtons, and drops any that are unavailable. m_rversion records that the
 * version migration has run, and m_menuBarVisible is the saved menu bar flag that RebalanceActions
 * reads. The transient fields hold runtime state and are left out of Java serialization.
 */
package trader.rebalance.data;

import jclient.AppContext;

import jcolumn.ColumnLayouts;
import jcolumn.Layout;

import talrenex.ExecTableColumnCollection;

import app.allocation.ModDefFAParams;

import pelbetec.AddTableLineHotkeyAction;
import pelbetec.CancelAllOrdersAction;
import pelbetec.ClearTargetPercentAction;
import pelbetec.CreateOrdersAction;
import pelbetec.DeleteTableLineHotkeyAction;
import pelbetec.ExportAction;
import pelbetec.HotkeyAction;
import pelbetec.HotkeyMgr;
import pelbetec.ImportAction;
import pelbetec.RebalanceToMaxAction;
import pelbetec.RebalanceToTargetAction;
import pelbetec.SaveTargetPercentagesAction;
import pelbetec.SetTargetPercentAction;
import pelbetec.TransmitAllAction;

import belvalio.Settings;

import trader.common.data.table.DataTableContext;
import trader.common.order.OrderContext;
import trader.common.order.OrderPlacer;
import trader.common.tag.ActionTag;
import trader.common.tag.TimeTagLabels;
import trader.configuration.data.ConfigDefaults;
import trader.configuration.data.GeneralConfigData;
import trader.configuration.data.LayoutConfigData;
import trader.configuration.data.PanelConfigData;
import trader.configuration.data.TableConfigData;
import trader.configuration.data.TraderConfig;
import trader.configuration.data.button.ArButton;
import trader.configuration.data.button.ButtonsConfigData;
import trader.configuration.data.button.ButtonsMgr;
import trader.configuration.data.button.ConfigurableButton;

/**
 * Rebalance Features configuration data
 */
public class RebalanceConfig extends TraderConfig {
    /**
     * init writes this into m_rversion; a saved config with a lower value gets the one-time
     * removal of expired actions.
     */
    private static final int VERSION = 1;
    
    private transient boolean initialized;
    private transient String title;
    private transient Layout layout;
    /**
     * Starts at 0, so a config that never went through init runs the expired-action cleanup once.
     */
    private int m_rversion;
    /** Saved with the config: whether the window shows its menu bar. */
    private boolean m_menuBarVisible = true;

     
    /**
     * Creates the default button set
     */
    @Override
    protected ButtonsMgr createButtonsMgr() {
        ButtonsMgr buttons = new ButtonsMgr();
        buttons.getButtons().add(createImportButton());//Import
        buttons.getButtons().add(createExportButton());//Export
        buttons.getButtons().add(createCreateOrdersButton());//Create Orders
        // Rebalance to Target is added only when trading and the rebalance-to-target option are
        // both enabled.
        if (getTableConfig().isTradingEnabled()) {
            if (getTableConfig().getOptions().isRebalanceToTargetEnabled()) {
                buttons.getButtons().add(createRebalanceToTargetButton());//Rebalance to target
            }
        }
        buttons.getButtons().add(createRebalanceToMaxButton());//Rebalance to max
        buttons.getButtons().add(createCancelAllButton());//Cancel orders
        buttons.getButtons().add(createTransmitAllButton());//Transmit All Orders
        return buttons;
    }

    @Override
    public void createConfigData() {
        addConfigData(new GeneralConfigData(getGeneralSettings(), getDefaultGeneralSettings()));
        addConfigData(new ButtonsConfigData(getButtonsMgr()));
        addConfigData(new LayoutConfigData(getTableConfig(), getDefaultLayoutSettings()));
        addConfigData(new PanelConfigData(getPanelConfig()));
        addConfigData(new TableConfigData(getTableConfig(), getLayout(), TimeTagLabels.PORTFOLIO_TABLE));
        // The Rebalance content page receives this config so that RebalancePanelData can build the
        // panel from it.
        addConfigData(new RebalancePanelData(getConfigContext(), this));
    }

    @Override
    protected HotkeyMgr createHotkeyMgr() {
        return new RebalanceHotkeyMgr();
    }

    public final Layout getLayout() {
        // Built lazily on the first call and reused afterwards.
        if (null == layout) {
            layout = ColumnLayouts.REBALANCE.createLayout();
        }
        return layout;
    }

    @Override
    public String getDefaultTitle() {
        return TimeTagLabels.REBALANCE.getText();
    }

    @Override
    public boolean isDetachable() {
        return false;
    }

    @Override
    public boolean isLinkable() {
        return false;
    }

    @Override
    public boolean isSharable() {
        return false;
    }
    
    
    public RebalanceConfig() {
        super(ConfigDefaults.REBALANCE, ExecTableColumnCollection.WinType.REBALANCE);
        setStandalone(true);
    }

    @Override
    public void init(AppContext api, Settings settings) {
        super.init(api, settings);
        // Default panel settings are applied over the loaded ones on every init.
        getPanelConfig().apply(getDefaultPanelConfig());
        setButtonPanelVisible(true);
        
        //Change the color of Create Orders button
        ConfigurableButton createOrdersButton = getButtonsMgr().findButton(CreateOrdersAction.class);
        // The button may be missing from a saved set, so the color is set only when it is found.
        if (createOrdersButton != null) {
            createOrdersButton.getAppearance().setColor(TimeTagLabels.CREATE_ORDERS_COLOR);
        }if (m_rversion < 1) {//Remove old hotkey actions
            Class[] expiredActions = {AddTableLineHotkeyAction.class, DeleteTableLineHotkeyAction.class, ModDefFAParams.class}; 
            for (Class each : expiredActions) {
                removeButton(each);
            }
        }
        // The target-percent buttons are removed on every init, whatever the version, and
        // initButtons does not list them, so they do not come back.
        removeButton(SetTargetPercentAction.class);
        removeButton(SaveTargetPercentagesAction.class);
        removeButton(ClearTargetPercentAction.class);
        
        // initButtons runs before removeUnavailableButtons, so a Rebalance to Target button it
        // adds is still removed when the action is unavailable.
        initButtons();
        removeUnavailableButtons();
        // Marks the migration done, so the next init skips the expired-action removal.
        m_rversion = VERSION;
    }

    /**
     * Creates the data model for the  portfolio table.
     */
    @Override
    public RebalanceModel createModel(DataTableContext context, OrderPlacer orderPlacer, OrderContext orderContext) {
        return new RebalanceModel(
                context,
                this,
                orderPlacer,
                orderContext);
    }

    /**
     * Maps an action class to its default button; any class not listed returns null.
     */
    private static ConfigurableButton createButtonFor(Class<? extends HotkeyAction> action) {
        if (action == ImportAction.class) {
            return createImportButton();
        }
        if (action == ExportAction.class) {
            return createExportButton();
        }
        if (action == SetTargetPercentAction.class) {
            return createSetTargetButton();
        }
        if (action == ClearTargetPercentAction.class) {
            return createClearTargetButton();
        }
        if (action == SaveTargetPercentagesAction.class) {
            return createSaveTargetsButton();
        }
        if (action == CreateOrdersAction.class) {
            return createCreateOrdersButton();
        }
        if (action == RebalanceToMaxAction.class) {
            return createRebalanceToMaxButton();
        }
        if (action == CancelAllOrdersAction.class) {
            return createCancelAllButton();
        }
        if (action == TransmitAllAction.class) {
            return createTransmitAllButton();
        }
        if (action == RebalanceToTargetAction.class) {
            return createRebalanceToTargetButton();
        }
        return null;
    }

    private static ConfigurableButton createImportButton() {
        return new ConfigurableButton(ImportAction.class, TimeTagLabels.IMPORT);
    }

    private static ConfigurableButton createExportButton() {
        return new ConfigurableButton(ExportAction.class, TimeTagLabels.EXPORT);
    }

    private static ConfigurableButton createSetTargetButton() {
        return new ConfigurableButton(SetTargetPercentAction.class, TimeTagLabels.SET_TARGET);
    }

    private static ConfigurableButton createClearTargetButton() {
        return new ConfigurableButton(ClearTargetPercentAction.class, TimeTagLabels.CLEAR_TARGET);
    }

    private static ConfigurableButton createSaveTargetsButton() {
        return new ConfigurableButton(SaveTargetPercentagesAction.class, TimeTagLabels.SAVE_TARGETS);
    }

    private static ConfigurableButton createCreateOrdersButton() {
        return new ConfigurableButton(CreateOrdersAction.class, TimeTagLabels.CREATE_ORDERS);
    }

    private static ConfigurableButton createRebalanceToMaxButton() {
        return new ConfigurableButton(RebalanceToMaxAction.class, new ActionTag("REBALANCE_TO_MAX", "Rebalance to Max"));
    }

    private static ConfigurableButton createRebalanceToTargetButton() {
        return new ConfigurableButton(RebalanceToTargetAction.class, new ActionTag("REBALANCE_TO_TARGET", "Rebalance to Target"));
    }

    private static ConfigurableButton createCancelAllButton() {
        return new ConfigurableButton(CancelAllOrdersAction.class, new ActionTag("CANCEL_ALL", "Cancel All"));
    }

    private static ConfigurableButton createTransmitAllButton() {
        return new ConfigurableButton(TransmitAllAction.class, TimeTagLabels.TRANSMIT_ALL);
    }

    /**
     * Builds a new ordered list. For each listed class, the existing button is moved out of the
     * manager, or a default is created. Buttons not in the list follow in their previous order.
     * For example, a saved set of Export, a custom button and Import becomes Import, Export, the
     * other defaults, and then the custom button.
     */
    private void initButtons() {
        Class[] actionClasses = { ImportAction.class,
            ExportAction.class,
            CreateOrdersAction.class, RebalanceToMaxAction.class, RebalanceToTargetAction.class,
            CancelAllOrdersAction.class, TransmitAllAction.class};
        ArButton ar = new ArButton();
        for (Class each : actionClasses) {
            ConfigurableButton button = getButtonsMgr().findButton(each);
            if (button == null) {
                // A missing Rebalance to Target button is not created unless trading and its
                // option are both enabled; an existing one is kept either way.
                button = each == RebalanceToTargetAction.class && !(getTableConfig().isTradingEnabled()
                        && getTableConfig().getOptions().isRebalanceToTargetEnabled()) ? null : createButtonFor(each);
            } else {
                // Taken out of the manager so that the addAll below doesn't add it a second time.
                getButtonsMgr().removeButton(button);
            }
            if (button != null) {
                ar.add(button);
            }
        }
        // Whatever is left in the manager are buttons outside the fixed list, and they are
        // appended after the ordered ones.
        ar.addAll(getButtonsMgr().getButtons());
        getButtonsMgr().setButtons(ar);
    }
    private void removeButton(Class<? extends HotkeyAction> actionClass) {
        ConfigurableButton button = getButtonsMgr().findButton(actionClass);
        if (button != null) {
            getButtonsMgr().removeButton(button);
        }
    }

    @Override
    protected void removeUnavailableButtons() {
        // Only Rebalance to Target is checked; its availability comes from the action's static
        // isAvailable.
        if (!RebalanceToTargetAction.isAvailable()) {
            removeButton(RebalanceToTargetAction.class);
        }
    }
    @Override
    public void reset() {
        super.reset();
        // Reset restores the default buttons, which can include Rebalance to Target, so
        // unavailable ones are stripped again.
        removeUnavailableButtons();
    }

    /**
     * Checks whether the portfolio table data is ready
     */
    public boolean isDataReady() {
        // Delegates to the table options.
        return getTableConfig().getOptions().isDataReady();
    }
    public boolean getInitialized() {
        return initialized;
    }
    public String getTitle() {
        return title;
    }
    public void setInitialized(boolean initialized) {
        this.initialized = initialized;
    }
    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Read by RebalanceActions.onConfigurationDataChanged to show or hide the window's menu bar.
     */
    public boolean isMenuBarVisible() {
        return m_menuBarVisible;
    }

    public void setMenuBarVisible(boolean visible) {
        m_menuBarVisible = visible;
    }
}
