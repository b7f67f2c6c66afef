package pelbetec;

import jclient.Quote;

import pelbetec.selection.SelectionListener;

import trader.common.hotkey.HotkeyHandler;

/**
 * Keeps each selected order unsent: the order is saved rather than transmitted.
 */
final class SaveOrderHandler implements OrderItemHandler {

    @Override
    public void apply(HotkeyHandler handler, Quote order, SelectionListener listener) {
        if (order.isDraft()) {
            order.setState(jibtypes.OrderState.INACTIVE);
        }
    }
}
