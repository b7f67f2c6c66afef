package jclient;

import pelbetec.selection.SelectionContext;

/**
 * A hotkey target that takes the selection of an order hotkey itself, for the kind of order
 * that the hotkey makes.
 */
public interface OrderHotkeyTarget {
    void applyOrderSelection(MarketDataContract kind, SelectionContext selection);
}
