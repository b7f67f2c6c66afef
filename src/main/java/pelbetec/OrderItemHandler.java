package pelbetec;

import jclient.Quote;

import pelbetec.selection.HotkeySelection;
import pelbetec.selection.SelectionContext;
import pelbetec.selection.SelectionListener;

import trader.common.hotkey.HotkeyHandler;

/**
 * Handler run on each selected order. The hotkey action passes the selection under each of its
 * types in turn; a handler overrides the one method it needs.
 */
public interface OrderItemHandler extends SelectedOrderHandler {

    default void execute(HotkeyHandler handler, Quote order, HotkeySelection selection) {
    }

    default void execute(HotkeyHandler handler, Quote order, SelectionContext selection) {
    }

    default void apply(HotkeyHandler handler, Quote order, SelectionListener listener) {
    }
}
