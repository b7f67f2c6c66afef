package pelbetec;

import java.awt.Component;

import jclient.AppContext;
import jclient.ApplicationMode;
import jclient.Contract2;

import pelbetec.selection.HotkeySelection;

import trader.common.hotkey.HotkeyHandler;
import trader.common.tag.TimeTagLabels;

/**
 * Opens the thumbnail chart of the window for the selected contract.
 */
public class ThumbnailChartAction extends HotkeyAction {

    public ThumbnailChartAction() {
        super(TimeTagLabels.THUMBNAIL_CHART, ApplicationMode.FINANCIAL_DATA);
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
