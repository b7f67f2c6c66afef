package pelbetec;

import java.awt.Component;

import jclient.AppContext;
import jclient.ApplicationMode;
import jclient.Contract2;

import pelbetec.selection.HotkeySelection;

import trader.common.hotkey.HotkeyHandler;
import trader.common.tag.TimeTagLabels;

/**
 * Opens the news of the selected contract.
 */
public class NewsOirAction extends HotkeyAction {
    public NewsOirAction() {
        super(TimeTagLabels.NEWS_OIR, ApplicationMode.FINANCIAL_DATA);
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
