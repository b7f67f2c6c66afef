package pelbetec;

import jclient.Contract2;

import pelbetec.selection.SelectionListener;

import trader.common.hotkey.HotkeyHandler;

/**
 * Passes the selection listener through to handler.execute for the contract.
 */
final class ExecuteHotkeyHandler implements ContractOperation {

	@Override
	public void apply(
		HotkeyHandler handler,
		Contract2 contract, 
		SelectionListener listener) {
		handler.execute(contract, listener);
	}

}
