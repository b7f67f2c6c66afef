package pelbetec;

import jclient.Contract2;

import pelbetec.selection.HotkeySelection;

import trader.common.hotkey.HotkeyHandler;

/**
 * Applies the selection to each selected contract, as the accumulate and distribute window does.
 */
final class AccumulateOperation implements ContractOperation {

    @Override
    public void apply(HotkeyHandler handler, Contract2 contract, HotkeySelection selection) {
        handler.applySelection(contract, selection);
    }
}
