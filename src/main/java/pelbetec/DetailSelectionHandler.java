package pelbetec;

import pelbetec.selection.DetailSelection;

import trader.common.hotkey.HotkeyHandler;

/**
 * Handler run on each selected item with the details of the item.
 */
public interface DetailSelectionHandler extends HotkeySelectionHandler {

    void execute(HotkeyHandler hotkeyHandler, DetailSelection selection) throws ActionException;
}
