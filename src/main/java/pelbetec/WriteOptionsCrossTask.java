package pelbetec;

import jclient.Quote;

import pelbetec.selection.HotkeySelection;

import trader.common.hotkey.HotkeyHandler;

/**
 * Opens the cross ticket for the selected order that is ready to cross.
 */
class WriteOptionsCrossTask implements OrderItemHandler {
    final WriteOptionsCrossAction owner;

    WriteOptionsCrossTask(WriteOptionsCrossAction owner) {
        this.owner = owner;
    }

    @Override
    public void execute(HotkeyHandler handler, Quote order, HotkeySelection selection) {
        if (WriteOptionsCrossAction.isCrossable(order)) {
            handler.createTicket(selection.getSelection(), order.getSide());
        }
    }
}
