/*
 * Builds the Rebalance window's action handlers once, each tied to a label and an action key, and
 * exposes them through getters. register subscribes an observer to the rebalance config context
 * and applies the current settings at once, and unregister removes that observer.
 * onConfigurationDataChanged shows or hides the menu bar and refreshes the window. Package classes
 * reach it and the module through the static notifyConfigurationChanged and getModule. commitEdits
 * pushes pending edits from the header panel and both table editors.
 */
package trader.rebalance.data;

import java.util.Observer;

import jclient.AppContext;

import pelbetec.ClearLogAction;

import trader.action.ActionProvider;
import trader.action.ConfigAction;
import trader.action.TaggedActionHandler;
import trader.common.tag.TimeTagLabels;
import trader.common.ActionKeys;
import trader.rebalance.RebalanceModule;
import trader.rebalance.RebalanceFrame;

/**
 * Class that contains all Rebalance action object
 */
public class RebalanceActions implements ActionProvider {

    private final RebalanceModule config;
    private final TaggedActionHandler importAction;
    private final TaggedActionHandler clearLogAction;
    private final TaggedActionHandler exportAction;
    private final TaggedActionHandler setTargetAction;
    private final TaggedActionHandler clearTargetAction;
    private final TaggedActionHandler saveTargetsAction;
    private final TaggedActionHandler createOrdersAction;
    private final TaggedActionHandler transmitAllAction;
    /**
     * Created once with this instance, so register adds and unregister removes the same observer
     * object.
     */
    private final Observer configObserver = new ConfigObserver(this);

    public TaggedActionHandler getImportAction() {
        return importAction;
    }
    public TaggedActionHandler getClearLogAction() {
        return clearLogAction;
    }
    public TaggedActionHandler getExportAction() {
        return exportAction;
    }
    public TaggedActionHandler getSetTargetAction() {
        return setTargetAction;
    }
    public TaggedActionHandler getClearTargetAction() {
        return clearTargetAction;
    }
    public TaggedActionHandler getSaveTargetsAction() {
        return saveTargetsAction;
    }
    public TaggedActionHandler getCreateOrdersAction() {
        return createOrdersAction;
    }
    public TaggedActionHandler getTransmitAllAction() {
        return transmitAllAction;
    }
    
    private static RebalanceConfig getRebalanceConfig() {
        return RebalanceModule.getConfig();
    }
    private RebalanceFrame getRebalanceWindow() {
        return config.getFrame();
    }
    private AppContext getApi() {
        return AppContext.getInstance();
    }
    
    
    public RebalanceActions(RebalanceModule config) {
        this.config = config;
        // Each local handler receives this object, so it can reach the module through the static
        // getModule.
        importAction = new ImportActionHandler(this, TimeTagLabels.IMPORT, ActionKeys.IMPORT);
        setTargetAction = new SetTargetActionHandler(this, TimeTagLabels.SET_TARGET, ActionKeys.SET_TARGET);
        clearTargetAction = new ClearTargetActionHandler(this, TimeTagLabels.CLEAR_TARGET, ActionKeys.CLEAR_TARGET);
        saveTargetsAction = new SaveTargetsActionHandler(this, TimeTagLabels.SAVE_TARGETS, ActionKeys.SAVE_TARGETS);
        createOrdersAction = new CreateOrdersActionHandler(this, TimeTagLabels.CREATE_ORDERS, ActionKeys.CREATE_ORDERS);
        transmitAllAction = new TransmitAllActionHandler(this, TimeTagLabels.TRANSMIT_ALL, ActionKeys.TRANSMIT_ALL);
        // Unlike the others, the clear-log action wraps ClearLogAction in the active
        // configuration's action context.
        clearLogAction = new ConfigAction(this.getApi().getMainWindow().getConfigManager().getActiveConfig().getActionContext(), new ClearLogAction(), TimeTagLabels.CLEAR_LOG, ActionKeys.CLEAR_LOG);
        exportAction = new ExportActionHandler(this, TimeTagLabels.EXPORT, ActionKeys.EXPORT);
    }

    public void register() {
        getRebalanceConfig().getConfigContext().addObserver(configObserver);
        // Applies the current configuration immediately instead of waiting for the first change
        // notification.
        onConfigurationDataChanged();
    }
    
    private void onConfigurationDataChanged() {
        final RebalanceFrame window = getRebalanceWindow();
        
        // The menu bar flag saved in RebalanceConfig decides this; passing null removes the bar
        // from the root pane.
        window.getRootPane().setJMenuBar(getRebalanceConfig().isMenuBarVisible() ? window.getRebalanceMenuBar() : null);
        window.getMainPanel().repaint();
        window.getToolbar().refresh();
        
        // The window is revalidated after the menu bar changes so its layout accounts for the bar
        // being added or removed.
        getRebalanceWindow().validate();
        getRebalanceWindow().repaint();
    }

    public void logMessage(String message) {
        getApi().getMessageLog().log("Rebalance", message, getRebalanceWindow()); //$NON-NLS-1$
    }
    public void unregister() {
        getRebalanceConfig().getConfigContext().removeObserver(configObserver);
    }

    @Override
    public void commitEdits() {
        // Every editor commits its pending value before an action reads the data.
        config.getHeaderPanel().commitEdit();
        config.getEditors().getPortfolioEditor().stopCellEditing();  // write through
        config.getEditors().getModelEditor().stopCellEditing();  // write through
    }

    /**
     * Entry point for the config observer, which cannot call the private method directly.
     */
    static void notifyConfigurationChanged(RebalanceActions actions) {
        actions.onConfigurationDataChanged();
    }

    static RebalanceModule getModule(RebalanceActions actions) {
        return actions.config;
    }
}
