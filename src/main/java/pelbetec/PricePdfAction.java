package pelbetec;

import java.awt.Component;

import jclient.AppContext;
import jclient.ApplicationMode;
import jclient.Contract2;

import pelbetec.selection.HotkeySelection;

import trader.action.ConfigAction;
import trader.common.hotkey.HotkeyHandler;
import trader.common.tag.ActionTag;

/**
 * Opens the price probability distribution of the selected contract.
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
        HotkeyHandler handler = getHotkeyHandler(component);
        Contract2 contract = getSelectedContract(component);
        if (handler != null && contract != null) {
            handler.handleWindow(contract, new HotkeySelection(getSelection(component)));
        }
    }
}
