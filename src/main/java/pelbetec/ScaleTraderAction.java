package pelbetec;

import java.awt.Component;

import jclient.AppContext;

import pelbetec.selection.HotkeySelection;
import pelbetec.selection.SelectedItem;

import trader.common.hotkey.HotkeyHandler;
import trader.common.tag.ActionTag;

/**
 * Opens the scale trader of the window for the one selected order.
 */
public class ScaleTraderAction extends OrderHotkeyAction {
    private static final ActionTag TAG = new ActionTag("SCALE_TRADER");

    public ScaleTraderAction() {
        super(TAG, TAG);
    }

    @Override
    public void takeAction(AppContext app, Component component) {
        HotkeyHandler handler = getHotkeyHandler(component);
        SelectedItem[] items = getSelectedItems(component);
        if (handler != null && items.length == 1 && items[0].hasOrder()) {
            handler.handleWindow(items[0].getContract(), new HotkeySelection(getSelection(component)));
        }
    }
}
