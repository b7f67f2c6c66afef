/*
 * Contract operation that asks the hotkey handler to execute on the given contract, passing the
 * selection listener through unchanged.
 */
package pelbetec;

import jclient.MarketDataContract;

import pelbetec.selection.SelectionListener;

import trader.common.hotkey.HotkeyHandler;

final class ExecuteHotkeyHandler implements ContractOperation {

	@Override
	public void apply(
		HotkeyHandler handler,
		MarketDataContract contract, 
		SelectionListener listener) {
		handler.execute(contract, listener);
	}

}
