package pelbetec;

import java.awt.Component;

import jclient.AppContext;
import jclient.ApplicationMode;

import nia.gui.PricePdfWindow;

import trader.action.ConfigAction;
import trader.common.tag.ActionTag;

/**
 * Opens the price probability distribution tool (nia.gui.PricePdfWindow) for the selected
 * contract; where the tool may not be used or cannot be loaded, says so.
 */
public class PricePdfAction extends HotkeyAction {
    private static final ActionTag TAG = new ActionTag("PRICE_PDF");

    /**
     * @return the configurable action of the option trader
     */
    public static ConfigAction create(HotkeyMgr hotkeyMgr) {
        return new ConfigAction(hotkeyMgr, new PricePdfAction());
    }

    public PricePdfAction() {
        super(TAG, ApplicationMode.FINANCIAL_DATA);
    }

    @Override
    public void perform(AppContext app, Component component) {
        if (getSelectedContract(component) == null) {
            return;
        }
        try {
            new PricePdfWindow().setVisible(true);
        } catch (ActionException e) {
            showMessage(e.getMessage());
        }
    }
}
