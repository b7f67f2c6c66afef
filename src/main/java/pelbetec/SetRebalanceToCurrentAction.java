/*
 * Trading-mode action that, in a rebalance window, makes each selected rebalance position take its
 * current value as its target. Activation checks that the hotkey handler is a RebalanceWindow,
 * then walks the items found for the component. It calls applyCurrentAsTarget on each
 * RebalancePosition. Visibility walks the selection the same way, and enablement is always true.
 */
package pelbetec;

import java.awt.Component;

import jclient.ApplicationMode;
import jclient.AppContext;

import pelbetec.selection.SelectedItem;
import pelbetec.selection.Selection;
import pelbetec.selection.SelectionFilter;

import ji18n.Language;

import trader.common.hotkey.HotkeyHandler;
import trader.rebalance.RebalanceWindow;

public class SetRebalanceToCurrentAction extends HotkeyAction
    implements SelectionFilter {

    public static final String setTargetPctKey = "Set_Target_Pct";

    @Override
    public String getDisplayName() {
        return Language.get(setTargetPctKey);
    }

    public SetRebalanceToCurrentAction() {
        // The same key is passed as both constructor names and also looks up the localised display
        // name.
        super(setTargetPctKey, setTargetPctKey, ApplicationMode.TRADING);
    }

    @Override
    public void onActivate(AppContext appContext,  Component component) {
         HotkeyHandler handler;
        if((handler = getHotkeyHandler(component)) == null) {
            jutils.ErrorLog.warn("can't find hotkey handler");
            return;
        }

        // Any other handler type only logs a warning, so no position changes outside a rebalance
        // window.
        if(handler instanceof RebalanceWindow) {
            SelectedItem[] items;
            // A null item array ends the activation quietly, without a warning.
            if((items = findItems(component)) != null) {
                for(SelectedItem item: items) {
                    // Items that are not RebalancePosition are skipped without notice.
                    if(item instanceof RebalancePosition)
                        ((RebalancePosition)item).applyCurrentAsTarget();
                }
            }
        }else
            jutils.ErrorLog.warn("this action could be working with rebalance window only");
    }

    @Override
    public boolean isVisibleFor( Selection selection) {
        // A null or empty selection leaves the action visible. It is hidden if any RebalancePosition
        // item cannot take its current value as a target.
        SelectedItem[] items;
        if((items = selection.getSelectedItems()) != null) {
            for(SelectedItem item: items) {
                if(item instanceof RebalancePosition && !((RebalancePosition)item).canApplyCurrentAsTarget())
                    return false;
            }
        }

        return true;
    }

    @Override
    public boolean isEnabledFor( Selection selection) {
        // Always enabled; the only gate is isVisibleFor.
        return true;
    }
}
