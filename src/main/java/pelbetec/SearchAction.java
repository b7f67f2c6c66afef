/*
 * Financial-data hotkey action whose activation asks the component's hotkey handler to activate
 * its search control.
 */
package pelbetec;

import java.awt.Component;

import jclient.ApplicationMode;
import jclient.AppContext;

import trader.common.hotkey.HotkeyHandler;
import trader.common.tag.GlobalResorces;

public class SearchAction extends HotkeyAction {

    @Override
    public String getDisplayName() {
        return GlobalResorces.SEARCH.getDisplayText();
    }

    public SearchAction() {
        super(GlobalResorces.SEARCH, GlobalResorces.SEARCH, ApplicationMode.FINANCIAL_DATA);
    }

    @Override
    public void onActivate(AppContext appContext,  Component component) {
         HotkeyHandler handler;
        // Without a handler the activation is dropped and only traced, whereas the rebalance
        // actions log a warning.
        if((handler = getHotkeyHandler(component)) == null) {
            jutils.ErrorLog.trace("can't find hotkey handler");
            return;
        }

        handler.onActivateSearchControl();
    }
}
