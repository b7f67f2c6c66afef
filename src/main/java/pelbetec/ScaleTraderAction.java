package pelbetec;

import java.awt.Component;

import jclient.AppContext;

import pelbetec.selection.SelectedItem;

import trader.common.tag.ActionTag;

/**
 * The scale trader of the one selected order: the sources hold no scale trader window, so the
 * action says so.
 */
public class ScaleTraderAction extends OrderHotkeyAction {
    private static final ActionTag TAG = new ActionTag("SCALE_TRADER");

    public ScaleTraderAction() {
        super(TAG, TAG);
    }

    @Override
    public void takeAction(AppContext app, Component component) {
        SelectedItem[] items = getSelectedItems(component);
        if (items.length == 1 && items[0].hasOrder()) {
            showNoWindow();
        }
    }
}
