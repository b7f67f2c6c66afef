/*
 * Trading-mode, checkable action that asks the rebalance window to save its target percentages.
 * Activation resolves the hotkey handler for the component and acts only when that handler is a
 * RebalanceWindow; otherwise it logs a warning. Visibility follows the rebalance target-saving
 * setting, and enablement is always true.
 */
package pelbetec;

import java.awt.Component;

import jclient.ApplicationMode;
import jclient.AppContext;

import pelbetec.selection.Selection;
import pelbetec.selection.SelectionFilter;

import ji18n.Language;

import trader.common.hotkey.HotkeyHandler;
import trader.common.tag.GlobalResorces;
import trader.rebalance.RebalanceWindow;

public class SaveTargetPercentagesAction extends HotkeyAction
    implements SelectionFilter {

    public static final String saveTargetPercentagesName = GlobalResorces.SAVE_TARGET_PERCENTAGES.getName();
    public static final String deleteTargetPctKey = "Delete_Target_Pct";
    public static final String saveTargetPctTooltipKey = "Save_Target_Pct_tooltip";

    @Override
    public boolean isCheckable () {return true;}

    @Override
    public String getDisplayName() {
        // The label is the localised tooltip text, not the action name passed to the constructor.
        return Language.get(saveTargetPctTooltipKey);
    }

    public SaveTargetPercentagesAction() {
        super(saveTargetPercentagesName, saveTargetPercentagesName, ApplicationMode.TRADING);
    }

    @Override
    public void onActivate(AppContext appContext,  Component component) {
         HotkeyHandler handler;
        // A missing handler is logged as a warning and the activation ends with no effect.
        if((handler = getHotkeyHandler(component)) == null) {
            jutils.ErrorLog.warn("can't find hotkey handler");
            return;
        }

        if(handler instanceof RebalanceWindow) {
            ((RebalanceWindow)handler).saveTargetPercentages();
        }else
            jutils.ErrorLog.warn("this action could be working with rebalance window only");
    }

    @Override
    public boolean isVisibleFor( Selection selection) {
        // The selection is ignored; only the config setting decides visibility.
        return getConfig().getRebalanceSettings().getTargets().isSavingEnabled();
    }

    @Override
    public boolean isEnabledFor( Selection selection) {
        return true;
    }
}
