package pelbetec;

import jclient.MarketDataContract;

import pelbetec.selection.HotkeySelection;
import pelbetec.selection.SelectionListener;

import trader.common.hotkey.HotkeyHandler;

/**
 * Handler run on each selected contract. The hotkey action passes the selection under each of
 * its types in turn; a handler overrides the one method it needs.
 */
public interface ContractOperation extends HotkeySelectionHandler {

    default void apply(HotkeyHandler handler, MarketDataContract contract, HotkeySelection selection) {
    }

    default void apply(HotkeyHandler handler, MarketDataContract contract, SelectionListener listener) {
    }
}
