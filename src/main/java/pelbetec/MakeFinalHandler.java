package pelbetec;

import java.awt.Component;

import jclient.Quote;

import pelbetec.selection.SelectionListener;

import trader.common.hotkey.HotkeyHandler;

/**
 * Sends each selected revocable exercise instruction again, as final.
 */
class MakeFinalHandler implements OrderItemHandler {
    final MakeFinalAction owner;
    final Component component;

    MakeFinalHandler(MakeFinalAction owner, Component component) {
        this.owner = owner;
        this.component = component;
    }

    @Override
    public void apply(HotkeyHandler handler, Quote order, SelectionListener listener) {
        if (MakeFinalAction.canMakeFinal(order)) {
            HotkeyAction.getMainApp().getOrderManager().placeOrder(order, order.getAccount());
            listener.refreshSelection();
        }
    }
}
