/*
 * Order item handler that hands the given order to HotkeyHandler.deleteOrder; the selection
 * listener is not passed on.
 */
package pelbetec;

import jclient.Quote;

import pelbetec.selection.SelectionListener;

import trader.common.hotkey.HotkeyHandler;

final class DeleteHotkeyHandler implements OrderItemHandler {

	@Override
	public void apply(
		HotkeyHandler handler,
		Quote order,
		SelectionListener listener) {
		handler.deleteOrder(order);
	}

}
