package pelbetec;

import java.awt.Component;

import jclient.AppContext;
import jclient.ApplicationMode;

import feature.selector.FeatureKey;

import trader.action.ConfigAction;
import trader.common.tag.ActionTag;

/**
 * Opens the option model editor, the model navigator of the session; there is one a session.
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
        AppContext.getInstance().getApplicationFactory().getOptionModelEditor().openWindow();
    }
}
