package pelbetec;

import java.awt.Component;

import jclient.AppContext;
import jclient.ApplicationMode;

import trader.common.hotkey.HotkeyHandler;
import trader.common.tag.TimeTagLabels;
import trader.rebalance.RebalanceWindow;

import jutils.ErrorLog;

/**
 * Imports the target percentages of the rebalance window from a file.
 */
public class ImportAction extends HotkeyAction {

    public ImportAction() {
        super(TimeTagLabels.IMPORT, ApplicationMode.TRADING);
    }

    @Override
    public void onActivate(AppContext appContext, Component component) {
        HotkeyHandler handler = getHotkeyHandler(component);
        if (handler == null) {
            ErrorLog.warn("can't find hotkey handler");
            return;
        }
        if (handler instanceof RebalanceWindow) {
            ((RebalanceWindow) handler).importTargets();
        } else {
            ErrorLog.warn("this action could be working with rebalance window only");
        }
    }
}
