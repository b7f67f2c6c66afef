package pelbetec;

import jclient.Quote;

import pelbetec.selection.HotkeySelection;

import trader.common.hotkey.HotkeyHandler;

/**
 * Opens the scale settings of the window for the contract of each selected working order.
 */
final class ScaleOrdersHandler implements OrderAction {

    @Override
    public void execute(HotkeyHandler handler, Quote order, HotkeySelection selection) {
        handler.handleWindow(order.getContract(), selection);
    }
}
