package pelbetec;

import jclient.Quote;

import pelbetec.selection.SelectionListener;

import trader.common.hotkey.HotkeyHandler;

/**
 * Takes each selected working order out of the market and keeps it in the window as inactive.
 */
final class DeactivateResultHandler implements OrderItemHandler {

    @Override
    public void apply(HotkeyHandler handler, Quote order, SelectionListener listener) {
        handler.cancelOrder(order);
        order.setState(jibtypes.OrderState.INACTIVE);
    }
}
