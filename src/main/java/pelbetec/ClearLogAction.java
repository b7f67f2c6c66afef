package pelbetec;

import java.awt.Component;

import jclient.AppContext;
import jclient.ApplicationMode;

import trader.action.ConfigAction;
import trader.common.hotkey.HotkeyHandler;
import trader.common.tag.TimeTagLabels;
import trader.rebalance.RebalanceWindow;

import jutils.ErrorLog;

/**
 * Clears the log of the window.
 */
public class ClearLogAction extends HotkeyAction {

    /**
     * @return the configurable action that clears the log of the window
     */
    public static ConfigAction create(HotkeyMgr hotkeyMgr) {
        return new ConfigAction(hotkeyMgr, new ClearLogAction());
    }

    public ClearLogAction() {
        super(TimeTagLabels.CLEAR_LOG, ApplicationMode.TRADING);
    }

    @Override
    public void onActivate(AppContext appContext, Component component) {
        HotkeyHandler handler = getHotkeyHandler(component);
        if (handler == null) {
            ErrorLog.warn("can't find hotkey handler");
            return;
        }
        if (handler instanceof RebalanceWindow) {
            ((RebalanceWindow) handler).clearLog();
        } else {
            ErrorLog.warn("the window of this action has no log");
        }
    }
}
