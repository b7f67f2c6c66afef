package pelbetec;

import jclient.Contract2;

import pelbetec.selection.SelectionListener;

import trader.common.hotkey.HotkeyHandler;

/**
 * Places the cross entry order for each selected contract and reports to the selection.
 */
final class TrailingEntryHandler implements ContractOperation {

    @Override
    public void apply(HotkeyHandler handler, Contract2 contract, SelectionListener listener) {
        handler.execute(contract, listener);
    }
}
