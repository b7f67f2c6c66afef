package pelbetec;

import pelbetec.selection.DetailSelection;
import pelbetec.selection.HotkeySelection;

import trader.common.hotkey.HotkeyHandler;

/**
 * Opens the order defaults window of the hotkey handler for the selected contract.
 */
final class DefaultsHandlerImpl implements DefaultsHandler {

    @Override
    public void execute(HotkeyHandler hotkeyHandler, DetailSelection selection) {
        if (selection.hasContract()) {
            hotkeyHandler.handleWindow(selection.getContract(), new HotkeySelection(null));
        }
    }
}
