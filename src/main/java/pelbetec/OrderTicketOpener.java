package pelbetec;

import jclient.MarketDataContract;

import pelbetec.selection.HotkeySelection;

import trader.common.hotkey.HotkeyHandler;

/**
 * Hands each selected contract to the window path of the handler, which opens its order ticket:
 * the sources hold no price display settings window.
 */
final class OrderTicketOpener implements ContractOperation {

    @Override
    public void apply(HotkeyHandler handler, MarketDataContract contract, HotkeySelection selection) {
        handler.handleWindow(contract, selection);
    }
}
