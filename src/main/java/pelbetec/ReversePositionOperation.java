package pelbetec;

import jclient.Contract2;

import pelbetec.selection.HotkeySelection;

import trader.common.hotkey.HotkeyHandler;

/**
 * Opens the order that reverses the position in each selected contract.
 */
class ReversePositionOperation implements AlarmOperation {
    final ReversePositionAction owner;

    ReversePositionOperation(ReversePositionAction owner) {
        this.owner = owner;
    }

    @Override
    public void apply(HotkeyHandler handler, Contract2 contract, HotkeySelection selection) {
        handler.applySelection(contract, selection);
    }
}
