package pelbetec;

import jclient.Contract2;

import pelbetec.selection.SelectionContext;
import pelbetec.selection.SelectionGroups;

import trader.common.hotkey.HotkeyHandler;

/**
 * Applies the selection to its first contract, as the accumulate and distribute window does.
 */
final class FirstContractHandler implements SelectionHandler {

    @Override
    public void handle(HotkeyHandler handler, SelectionContext selection) {
        Contract2 contract = SelectionGroups.findContract(selection.getItems());
        if (contract != null) {
            handler.applySelection(contract, selection);
        }
    }
}
