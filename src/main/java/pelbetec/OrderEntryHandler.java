package pelbetec;

import jclient.Quote;

import pelbetec.selection.HotkeySelection;

import trader.common.hotkey.HotkeyHandler;

/**
 * Opens the order entry of the window for the contract of each selected order.
 */
final class OrderEntryHandler implements OrderItemHandler {

    @Override
    public void execute(HotkeyHandler handler, Quote order, HotkeySelection selection) {
        handler.handleWindow(order.getContract(), selection);
    }
}
