package pelbetec;

import java.awt.Component;

import jclient.AppContext;
import jclient.ApplicationMode;
import jclient.Quote;

import trader.action.ConfigAction;
import trader.common.hotkey.HotkeyHandler;
import trader.common.tag.ActionTag;

import jutils.ErrorLog;

/**
 * Cancels every active order that the window shows.
 */
public class CancelAllOrdersAction extends HotkeyAction {

    /**
     * @return the configurable action that cancels the orders of the window
     */
    public static ConfigAction create(HotkeyMgr hotkeyMgr) {
        return new ConfigAction(hotkeyMgr, new CancelAllOrdersAction());
    }

    public CancelAllOrdersAction() {
        super(new ActionTag("CANCEL_ALL", "Cancel All"), ApplicationMode.TRADING);
    }

    @Override
    public void onActivate(AppContext appContext, Component component) {
        HotkeyHandler handler = getHotkeyHandler(component);
        if (handler == null) {
            ErrorLog.warn("can't find hotkey handler");
            return;
        }
        for (Quote order : getWindowOrders(component)) {
            if (order.isActive()) {
                handler.cancelOrder(order);
            }
        }
    }
}
