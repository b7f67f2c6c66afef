/*
 * Trading-mode, checkable action that asks a RebalanceWindow handler to set its target percent.
 * With no handler, or a handler of any other type, it only logs a warning.
 */
package pelbetec;

import java.awt.Component;

import jclient.ApplicationMode;
import jclient.AppContext;

import ji18n.Language;

import trader.common.hotkey.HotkeyHandler;
import trader.common.tag.GlobalResorces;
import trader.rebalance.RebalanceWindow;

public class SetTargetPercentAction extends HotkeyAction {

    /**
     * The tag's name is passed as both constructor names, while the display name comes from a
     * separate tooltip key.
     */
    public static final String setTargetPctName = GlobalResorces.SET_TARGET_PERCENT.getName();
    public static final String setTargetPctTooltipKey = "Set_Target_Pct_tooltip";

    @Override
    public boolean isCheckable () {return true;}

    @Override
    public String getDisplayName() {
        return Language.get(setTargetPctTooltipKey);
    }
        
    public SetTargetPercentAction() {
        super(setTargetPctName, setTargetPctName, ApplicationMode.TRADING);
    }

    @Override
    public void onActivate(AppContext appContext,  Component component) {
         HotkeyHandler handler;
        // A missing handler is logged as a warning and ends the activation with no effect.
        if((handler = getHotkeyHandler(component)) == null) {
            jutils.ErrorLog.warn("can't find hotkey handler");
            return;
        }

        // Only a RebalanceWindow handler is acted on; for any other handler the window state is
        // left as it was.
        if(handler instanceof RebalanceWindow) {
            ((RebalanceWindow)handler).setTargetPercent();
        }else
            jutils.ErrorLog.warn("this action could be working with rebalance window only");
    }

}
