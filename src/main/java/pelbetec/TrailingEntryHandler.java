package pelbetec;

import jclient.MarketDataContract;

import pelbetec.selection.SelectionListener;

import trader.common.hotkey.HotkeyHandler;

/**
 * Places the cross entry order for each selected contract and reports to the selection.
 */
final class TrailingEntryHandler implements ContractOperation {

    @Override
    public void apply(HotkeyHandler handler, MarketDataContract contract, SelectionListener listener) {
        handler.execute(contract, listener);
    }
}
