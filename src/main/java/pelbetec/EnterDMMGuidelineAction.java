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
 * Opens the designated market maker guideline entry for the selected contract.
 */
public class EnterDMMGuidelineAction extends HotkeyAction {
    private static final ActionTag TAG = new ActionTag("ENTER_DMM_GUIDELINE");

    public static final ActionDescriptor MENU_FACTORY = new ActionDescriptor(EnterDMMGuidelineAction.class, TAG);

    public EnterDMMGuidelineAction() {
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
