/*
 * Order item handler that cancels the given order through the hotkey handler; the selection
 * listener is not passed on.
 */
package pelbetec;

import jclient.Quote;

import pelbetec.selection.SelectionListener;

import trader.common.hotkey.HotkeyHandler;

final class CancelHotkeyHandler implements OrderItemHandler {
	
	@Override
	public void apply(
		HotkeyHandler handler,
		Quote order, 
		SelectionListener listener) {
		handler.cancelOrder(order);
	}

}
