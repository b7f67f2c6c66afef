package pelbetec;

import java.awt.Component;

import jclient.AppContext;
import jclient.ApplicationMode;
import jclient.Contract2;

import pelbetec.selection.HotkeySelection;

import trader.common.action.ActionDescriptor;
import trader.common.hotkey.HotkeyHandler;
import trader.common.tag.ActionTag;

/**
 * Opens the window that adjusts the factor of the selected combo.
 */
public class AdjustComboFactorAction extends HotkeyAction {
    private static final ActionTag TAG = new ActionTag("ADJUST_COMBO_FACTOR");

    public static final ActionDescriptor MENU_FACTORY = new ActionDescriptor(AdjustComboFactorAction.class, TAG);

    public AdjustComboFactorAction() {
        super(TAG, ApplicationMode.TRADING);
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
