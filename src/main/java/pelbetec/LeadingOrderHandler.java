package pelbetec;

import jclient.Quote;

import pelbetec.selection.SelectionContext;

import trader.common.hotkey.HotkeyHandler;

/**
 * Applies the cross entry to the contract of each selected order.
 */
final class LeadingOrderHandler implements OrderItemHandler {

    @Override
    public void execute(HotkeyHandler handler, Quote order, SelectionContext selection) {
        handler.applySelection(order.getContract(), selection);
    }
}
