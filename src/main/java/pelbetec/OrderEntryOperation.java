package pelbetec;

import jclient.Contract2;

import pelbetec.selection.HotkeySelection;

import trader.common.hotkey.HotkeyHandler;

/**
 * Opens the order entry of the window for each selected contract.
 */
final class OrderEntryOperation implements ContractOperation {

    @Override
    public void apply(HotkeyHandler handler, Contract2 contract, HotkeySelection selection) {
        handler.handleWindow(contract, selection);
    }
}
