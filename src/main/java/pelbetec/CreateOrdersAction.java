/*
 * Creates rebalance orders from the rebalance window in trading mode. performAction finds the
 * component's hotkey handler and calls createOrders only when that handler is a RebalanceWindow,
 * logging a warning otherwise. It is applicable when the rebalance manager's current model is
 * loaded and is always enabled.
 */
package pelbetec;

import java.awt.Component;

import jclient.ApplicationMode;
import jclient.AppContext;

import pelbetec.selection.Selection;
import pelbetec.selection.SelectionFilter;

import ji18n.Language;

import trader.common.hotkey.HotkeyHandler;
import trader.common.tag.TimeTagLabels;
import trader.rebalance.RebalanceWindow;

import jutils.ErrorLog;

public class CreateOrdersAction extends HotkeyAction implements SelectionFilter {
    public static final String TITLE_KEY = TimeTagLabels.CREATE_ORDERS.getKey();
    public static final String TOOLTIP_KEY = "Create_Rebalance_Orders_tooltip";
    public static final String MODEL_TOOLTIP_KEY = "Create_Rebalance_Orders_model_tooltip";


    @Override
    public boolean isAlwaysEnabled() {
        return true;
    }

    public CreateOrdersAction() {
        super(TITLE_KEY, TITLE_KEY, ApplicationMode.TRADING);
    }

    @Override
    public String getDisplayName() {
        // Model mode applies only when the client has models and the setting is on; if either is
        // missing, the plain tooltip key is used.
        boolean useModel = getClient().getModels().hasModels()
                           && getClient().getSettings().isModelMode();

        // The display name is tooltip text, not the TITLE_KEY label given to the constructor.
        return Language.get(useModel ? MODEL_TOOLTIP_KEY : TOOLTIP_KEY);

    }

    @Override
    public void performAction(AppContext context, Component component) {
        HotkeyHandler hkHandler = getHotkeyHandler(component);
        // A missing handler is logged as a warning and the action stops without creating orders.
        if (hkHandler == null) {
            ErrorLog.warn("can't find hotkey handler");
            return;
        }

        // Any other handler type is logged and ignored, so the action works only within a
        // rebalance window.
        if (hkHandler instanceof RebalanceWindow) {
            ((RebalanceWindow) hkHandler).createOrders();
        } else {
            ErrorLog.warn("this action could be working with rebalance window only");
            return;
        }
    }

    @Override
    public boolean isApplicable(Selection selection) {
        return getClient().getRebalanceManager().getCurrentModel().isLoaded();
    }

    @Override
    public boolean isEnabled(Selection selection) {
        return true;
    }
}
