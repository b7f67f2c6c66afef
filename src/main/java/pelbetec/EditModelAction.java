package pelbetec;

import java.awt.Component;

import jclient.AppContext;
import jclient.ApplicationMode;
import jclient.Contract2;

import feature.selector.FeatureKey;

import pelbetec.selection.HotkeySelection;

import trader.action.ConfigAction;
import trader.common.hotkey.HotkeyHandler;
import trader.common.tag.ActionTag;

/**
 * Opens the option model of the selected contract for editing.
 */
public class EditModelAction extends HotkeyAction {
    private static final ActionTag TAG = new ActionTag("EDIT_MODEL");

    /**
     * @return true if the option model can be edited: the option trader is on
     */
    public static boolean isAvailable() {
        return FeatureKey.OPTION_TRADER.isEnabled();
    }

    /**
     * @return the configurable action of the option trader
     */
    public static ConfigAction create(HotkeyMgr hotkeyMgr) {
        return new ConfigAction(hotkeyMgr, new EditModelAction());
    }

    public EditModelAction() {
        super(TAG, ApplicationMode.FINANCIAL_DATA);
    }

    @Override
    public void perform(AppContext app, Component component) {
        HotkeyHandler handler = getHotkeyHandler(component);
        Contract2 contract = getSelectedContract(component);
        if (handler != null && contract != null) {
            handler.handleWindow(contract, new HotkeySelection(getSelection(component)));
        }
    }
}
