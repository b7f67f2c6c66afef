/*
 * Order item handler that hands the given order to HotkeyHandler.removeOrder, where the delete
 * hotkey handler calls deleteOrder instead.
 */
package pelbetec;

import jclient.Quote;

import pelbetec.selection.SelectionListener;

import trader.common.hotkey.HotkeyHandler;

final class DeleteOrderHandler implements OrderItemHandler {
		
	@Override
	public void apply(
		HotkeyHandler handler,
		Quote order, 
		SelectionListener listener) {
		handler.removeOrder(order);
	}

}
