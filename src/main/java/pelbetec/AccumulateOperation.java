package pelbetec;

import jclient.MarketDataContract;

import pelbetec.selection.HotkeySelection;

import trader.common.hotkey.HotkeyHandler;

/**
 * Applies the selection to each selected contract, as the accumulate and distribute window does.
 */
final class AccumulateOperation implements ContractOperation {

    @Override
    public void apply(HotkeyHandler handler, MarketDataContract contract, HotkeySelection selection) {
        handler.applySelection(contract, selection);
    }
}
