package pelbetec;

import java.awt.Component;

import jclient.AppContext;
import jclient.ApplicationMode;

import trader.common.hotkey.HotkeyHandler;
import trader.common.tag.ActionTag;
import trader.rebalance.RebalanceWindow;

import jutils.ErrorLog;

/**
 * Sets the targets of the rebalance window so that the positions take the most the accounts allow.
 */
public class RebalanceToMaxAction extends HotkeyAction {

    public RebalanceToMaxAction() {
        super(new ActionTag("REBALANCE_TO_MAX"), ApplicationMode.TRADING);
    }

    @Override
    public void onActivate(AppContext appContext, Component component) {
        HotkeyHandler handler = getHotkeyHandler(component);
        if (handler == null) {
            ErrorLog.warn("can't find hotkey handler");
            return;
        }
        if (handler instanceof RebalanceWindow) {
            ((RebalanceWindow) handler).rebalanceToMax();
        } else {
            ErrorLog.warn("this action could be working with rebalance window only");
        }
    }
}
