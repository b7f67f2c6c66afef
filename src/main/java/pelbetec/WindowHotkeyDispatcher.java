package pelbetec;

import jclient.Contract2;

import pelbetec.selection.HotkeySelection;

import trader.common.hotkey.HotkeyHandler;

final class WindowHotkeyDispatcher implements ContractOperation {
	/**
	 * Passes the contract and selection to the handler's window path unchanged.
	 */
	@Override
	public void apply(HotkeyHandler handler, Contract2 contract, HotkeySelection stock) {
		handler.handleWindow(contract, stock);
	}
}
