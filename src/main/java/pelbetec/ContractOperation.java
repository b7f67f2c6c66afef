package pelbetec;

import jclient.Contract2;

import pelbetec.selection.HotkeySelection;
import pelbetec.selection.SelectionListener;

import trader.common.hotkey.HotkeyHandler;

/**
 * Handler run on each selected contract. The hotkey action passes the selection under each of
 * its types in turn; a handler overrides the one method it needs.
 */
public interface ContractOperation extends HotkeySelectionHandler {

    default void apply(HotkeyHandler handler, Contract2 contract, HotkeySelection selection) {
    }

    default void apply(HotkeyHandler handler, Contract2 contract, SelectionListener listener) {
    }
}
