package pelbetec;

import jclient.MarketDataContract;

import pelbetec.selection.HotkeySelection;

import trader.common.hotkey.HotkeyHandler;

/**
 * Applies the cross entry to each selected contract.
 */
final class MiddleEntryHandler implements ContractOperation {

    @Override
    public void apply(HotkeyHandler handler, MarketDataContract contract, HotkeySelection selection) {
        handler.applySelection(contract, selection);
    }
}
