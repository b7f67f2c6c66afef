package pelbetec;

import java.awt.Component;

import jclient.AppContext;
import jclient.ApplicationMode;

import trader.common.hotkey.HotkeyHandler;
import trader.common.tag.TimeTagLabels;
import trader.rebalance.RebalanceWindow;

import jutils.ErrorLog;

/**
 * Clears the target percentages of the selected positions of the rebalance window.
 */
public class ClearTargetPercentAction extends HotkeyAction {

    public ClearTargetPercentAction() {
        super(TimeTagLabels.CLEAR_TARGET, ApplicationMode.TRADING);
    }

    @Override
    public void onActivate(AppContext appContext, Component component) {
        HotkeyHandler handler = getHotkeyHandler(component);
        if (handler == null) {
            ErrorLog.warn("can't find hotkey handler");
            return;
        }
        if (handler instanceof RebalanceWindow) {
            ((RebalanceWindow) handler).clearTargetPercent();
        } else {
            ErrorLog.warn("this action could be working with rebalance window only");
        }
    }
}
