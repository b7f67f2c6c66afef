package pelbetec;

import jclient.Contract2;

import pelbetec.selection.HotkeySelection;

import trader.common.hotkey.HotkeyHandler;

/**
 * Opens the price display settings of the window for each selected contract.
 */
final class DesktopService implements AlarmOperation {

    @Override
    public void apply(HotkeyHandler handler, Contract2 contract, HotkeySelection selection) {
        handler.handleWindow(contract, selection);
    }
}
