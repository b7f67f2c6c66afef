package pelbetec;

import pelbetec.selection.SelectionContext;

import trader.common.hotkey.HotkeyHandler;

/**
 * Handler run once on the whole selection of a window.
 */
public interface SelectionHandler extends HotkeySelectionHandler {

    void handle(HotkeyHandler hotkeyHandler, SelectionContext selection) throws ActionException;
}
