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
 * Opens the dividends of the option model of the selected contract for editing.
 */
public class EditDividendsAction extends HotkeyAction {
    private static final ActionTag TAG = new ActionTag("EDIT_DIVIDENDS");

    public static final ActionDescriptor MENU_FACTORY = new ActionDescriptor(EditDividendsAction.class, TAG);

    public EditDividendsAction() {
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
