package pelbetec;

import jclient.Quote;

import pelbetec.selection.HotkeySelection;

import trader.common.hotkey.HotkeyHandler;

/**
 * Hands the contract of each selected working order to the window path of the handler, which
 * opens its order ticket: the sources hold no scale settings window.
 */
final class ScaleOrdersHandler implements OrderItemHandler {

    @Override
    public void execute(HotkeyHandler handler, Quote order, HotkeySelection selection) {
        handler.handleWindow(order.getContract(), selection);
    }
}
