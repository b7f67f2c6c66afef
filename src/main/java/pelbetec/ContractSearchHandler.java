package pelbetec;

import jclient.AppContext;

import pelbetec.selection.SelectionContext;
import pelbetec.selection.SelectionMode;

import trader.common.hotkey.HotkeyHandler;

/**
 * Opens the contract search of the window for the contract selected when the search was asked
 * for.
 */
class ContractSearchHandler implements SelectionHandler {
    final ContractSearchAction owner;
    final SelectionMode mode;
    final AppContext context;

    ContractSearchHandler(ContractSearchAction owner, SelectionMode mode, AppContext context) {
        this.owner = owner;
        this.mode = mode;
        this.context = context;
    }

    @Override
    public void handle(HotkeyHandler hotkeyHandler, SelectionContext selection) {
        hotkeyHandler.onActivateSearchControl();
    }
}
