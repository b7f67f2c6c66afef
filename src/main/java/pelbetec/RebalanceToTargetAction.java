package pelbetec;

import java.awt.Component;

import jclient.AppContext;
import jclient.ApplicationMode;

import trader.common.hotkey.HotkeyHandler;
import trader.common.tag.ActionTag;
import trader.rebalance.RebalanceWindow;

import jutils.ErrorLog;

/**
 * Brings the positions of the rebalance window to their target percentages.
 */
public class RebalanceToTargetAction extends HotkeyAction {

    /**
     * @return true if the rebalance tool can rebalance to targets: trading is allowed
     */
    public static boolean isAvailable() {
        return HotkeyPopupMenu.isTradingAllowed();
    }

    public RebalanceToTargetAction() {
        super(new ActionTag("REBALANCE_TO_TARGET"), ApplicationMode.TRADING);
    }

    @Override
    public void onActivate(AppContext appContext, Component component) {
        HotkeyHandler handler = getHotkeyHandler(component);
        if (handler == null) {
            ErrorLog.warn("can't find hotkey handler");
            return;
        }
        if (handler instanceof RebalanceWindow) {
            ((RebalanceWindow) handler).rebalanceToTarget();
        } else {
            ErrorLog.warn("this action could be working with rebalance window only");
        }
    }
}
