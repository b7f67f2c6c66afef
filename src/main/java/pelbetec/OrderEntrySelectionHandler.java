package pelbetec;

import jclient.MarketDataContract;

import pelbetec.selection.HotkeySelection;
import pelbetec.selection.SelectionContext;
import pelbetec.selection.SelectionGroups;

import trader.common.hotkey.HotkeyHandler;

/**
 * Opens the order entry of the window for the first contract of the selection.
 */
final class OrderEntrySelectionHandler implements SelectionHandler {

    @Override
    public void handle(HotkeyHandler handler, SelectionContext selection) {
        MarketDataContract contract = SelectionGroups.findContract(selection.getItems());
        if (contract != null) {
            handler.handleWindow(contract, selection instanceof HotkeySelection ? (HotkeySelection) selection : new HotkeySelection(null));
        }
    }
}
