/*
 * Contract operation that hands the contract and the selection straight to the handler's window
 * hotkey handling.
 */
package pelbetec;

import jclient.MarketDataContract;

import pelbetec.selection.HotkeySelection;

import trader.common.hotkey.HotkeyHandler;

final class WindowHotkeyDispatcher implements ContractOperation {
	@Override
	public void apply(HotkeyHandler handler, MarketDataContract contract, HotkeySelection stock) {
		handler.handleWindow(contract, stock);
	}
}
