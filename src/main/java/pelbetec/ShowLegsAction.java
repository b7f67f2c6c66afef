package pelbetec;

import java.awt.Component;

import jclient.AppContext;
import jclient.ApplicationMode;

import trader.common.action.ActionDescriptor;
import trader.common.tag.ActionTag;

/**
 * The legs of the selected combo: the sources hold no window that shows them, so the action
 * says so.
 */
public class ShowLegsAction extends HotkeyAction {
    private static final ActionTag TAG = new ActionTag("SHOW_LEGS");

    public static final ActionDescriptor MENU_FACTORY = new ActionDescriptor(ShowLegsAction.class, TAG);

    public ShowLegsAction() {
        super(TAG, ApplicationMode.FINANCIAL_DATA);
    }

    @Override
    public void perform(AppContext app, Component component) {
        if (getSelectedContract(component) != null) {
            showNoWindow();
        }
    }
}
