package pelbetec;

import java.awt.Component;

import jclient.AppContext;
import jclient.ApplicationMode;

import trader.common.action.ActionDescriptor;
import trader.common.tag.ActionTag;

/**
 * The dividends of the option model of the selected contract: the sources hold no window that
 * edits them, so the action says so.
 */
public class EditDividendsAction extends HotkeyAction {
    private static final ActionTag TAG = new ActionTag("EDIT_DIVIDENDS");

    public static final ActionDescriptor MENU_FACTORY = new ActionDescriptor(EditDividendsAction.class, TAG);

    public EditDividendsAction() {
        super(TAG, ApplicationMode.FINANCIAL_DATA);
    }

    @Override
    public void perform(AppContext app, Component component) {
        if (getSelectedContract(component) != null) {
            showNoWindow();
        }
    }
}
