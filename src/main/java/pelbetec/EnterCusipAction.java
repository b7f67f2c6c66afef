package pelbetec;

import java.awt.Component;

import jclient.AppContext;
import jclient.ApplicationMode;

import trader.common.action.ActionDescriptor;
import trader.common.hotkey.HotkeyHandler;
import trader.common.tag.ActionTag;

/**
 * Moves the focus to the search field of the window, where a CUSIP can be entered.
 */
public class EnterCusipAction extends HotkeyAction {
    private static final ActionTag TAG = new ActionTag("ENTER_CUSIP");

    public static final ActionDescriptor MENU_FACTORY = new ActionDescriptor(EnterCusipAction.class, TAG);

    public EnterCusipAction() {
        super(TAG, ApplicationMode.FINANCIAL_DATA);
    }

    @Override
    public void perform(AppContext app, Component component) {
        HotkeyHandler handler = getHotkeyHandler(component);
        if (handler != null) {
            handler.onActivateSearchControl();
        }
    }
}
