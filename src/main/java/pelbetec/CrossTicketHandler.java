package pelbetec;

import jclient.Quote;

import pelbetec.selection.HotkeySelection;

import trader.common.hotkey.HotkeyHandler;

/**
 * Opens the cross ticket for each selected cross order, on the side of the order.
 */
class CrossTicketHandler implements OrderItemHandler {
    final CreateCrossTicketAction owner;

    CrossTicketHandler(CreateCrossTicketAction owner) {
        this.owner = owner;
    }

    @Override
    public void execute(HotkeyHandler handler, Quote order, HotkeySelection selection) {
        handler.createTicket(selection.getSelection(), order.getSide());
    }
}
