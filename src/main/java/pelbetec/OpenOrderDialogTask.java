package pelbetec;

import pelbetec.selection.HotkeySelection;
import pelbetec.selection.SelectedItem;

import trader.common.hotkey.HotkeyHandler;

/**
 * Opens the order entry of the window for the selected contract.
 */
class OpenOrderDialogTask implements Runnable {
    final OpenOrderDialogHandler owner;
    final HotkeyHandler handler;
    final SelectedItem selection;

    OpenOrderDialogTask(OpenOrderDialogHandler owner, HotkeyHandler handler, SelectedItem selection) {
        this.owner = owner;
        this.handler = handler;
        this.selection = selection;
    }

    @Override
    public void run() {
        if (selection.hasContract()) {
            handler.handleWindow(selection.getContract(), new HotkeySelection(null));
        }
    }
}
