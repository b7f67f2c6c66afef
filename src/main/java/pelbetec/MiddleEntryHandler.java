package pelbetec;

import jclient.Contract2;

import pelbetec.selection.HotkeySelection;

import trader.common.hotkey.HotkeyHandler;

/**
 * Applies the cross entry to each selected contract.
 */
final class MiddleEntryHandler implements ContractOperation {

    @Override
    public void apply(HotkeyHandler handler, Contract2 contract, HotkeySelection selection) {
        handler.applySelection(contract, selection);
    }
}
