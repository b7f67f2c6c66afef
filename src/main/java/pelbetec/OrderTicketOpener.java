package pelbetec;

import jclient.Contract2;

import pelbetec.selection.HotkeySelection;

import trader.common.hotkey.HotkeyHandler;

/**
 * Hands each selected contract to the window path of the handler, which opens its order ticket:
 * the sources hold no price display settings window.
 */
final class OrderTicketOpener implements ContractOperation {

    @Override
    public void apply(HotkeyHandler handler, Contract2 contract, HotkeySelection selection) {
        handler.handleWindow(contract, selection);
    }
}
