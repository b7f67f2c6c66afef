package pelbetec;

import java.awt.Component;

import jclient.AppContext;
import jclient.ApplicationMode;

import trader.common.action.ActionDescriptor;
import trader.common.tag.ActionTag;

/**
 * The designated market maker guideline entry for the selected contract: the sources hold no
 * window for it, so the action says so.
 */
public class EnterDMMGuidelineAction extends HotkeyAction {
    private static final ActionTag TAG = new ActionTag("ENTER_DMM_GUIDELINE");

    public static final ActionDescriptor MENU_FACTORY = new ActionDescriptor(EnterDMMGuidelineAction.class, TAG);

    public EnterDMMGuidelineAction() {
        super(TAG, ApplicationMode.TRADING);
    }

    @Override
    public void perform(AppContext app, Component component) {
        if (getSelectedContract(component) != null) {
            showNoWindow();
        }
    }
}
