package pelbetec;

import java.awt.Component;

import jclient.AppContext;
import jclient.ApplicationMode;

import trader.common.hotkey.HotkeyHandler;
import trader.common.tag.TimeTagLabels;
import trader.rebalance.RebalanceWindow;

import jutils.ErrorLog;

/**
 * Exports the target percentages of the rebalance window to a file.
 */
public class ExportAction extends HotkeyAction {

    public ExportAction() {
        super(TimeTagLabels.EXPORT, ApplicationMode.TRADING);
    }

    @Override
    public void onActivate(AppContext appContext, Component component) {
        HotkeyHandler handler = getHotkeyHandler(component);
        if (handler == null) {
            ErrorLog.warn("can't find hotkey handler");
            return;
        }
        if (handler instanceof RebalanceWindow) {
            ((RebalanceWindow) handler).exportTargets();
        } else {
            ErrorLog.warn("this action could be working with rebalance window only");
        }
    }
}
