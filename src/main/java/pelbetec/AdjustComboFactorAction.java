package pelbetec;

import java.awt.Component;

import jclient.AppContext;
import jclient.ApplicationMode;

import trader.common.action.ActionDescriptor;
import trader.common.tag.ActionTag;

/**
 * The factor of the selected combo: the sources hold no window that adjusts it, so the action
 * says so.
 */
public class AdjustComboFactorAction extends HotkeyAction {
    private static final ActionTag TAG = new ActionTag("ADJUST_COMBO_FACTOR");

    public static final ActionDescriptor MENU_FACTORY = new ActionDescriptor(AdjustComboFactorAction.class, TAG);

    public AdjustComboFactorAction() {
        super(TAG, ApplicationMode.TRADING);
    }

    @Override
    public void perform(AppContext app, Component component) {
        if (getSelectedContract(component) != null) {
            showNoWindow();
        }
    }
}
