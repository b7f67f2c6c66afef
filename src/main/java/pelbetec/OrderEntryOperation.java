package pelbetec;

import jclient.MarketDataContract;

import pelbetec.selection.HotkeySelection;

import trader.common.hotkey.HotkeyHandler;

/**
 * Opens the order entry of the window for each selected contract.
 */
final class OrderEntryOperation implements ContractOperation {

    @Override
    public void apply(HotkeyHandler handler, MarketDataContract contract, HotkeySelection selection) {
        handler.handleWindow(contract, selection);
    }
}
