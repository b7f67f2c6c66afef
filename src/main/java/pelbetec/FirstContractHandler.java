package pelbetec;

import jclient.MarketDataContract;

import pelbetec.selection.SelectionContext;
import pelbetec.selection.SelectionGroups;

import trader.common.hotkey.HotkeyHandler;

/**
 * Applies the selection to its first contract, as the accumulate and distribute window does.
 */
final class FirstContractHandler implements SelectionHandler {

    @Override
    public void handle(HotkeyHandler handler, SelectionContext selection) {
        MarketDataContract contract = SelectionGroups.findContract(selection.getItems());
        if (contract != null) {
            handler.applySelection(contract, selection);
        }
    }
}
