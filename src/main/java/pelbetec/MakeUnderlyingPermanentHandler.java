package pelbetec;

import jclient.Contract2;

import pelbetec.selection.DetailSelection;

import trader.common.hotkey.HotkeyHandler;

/**
 * Makes the underlying row of each selected item a permanent row of its page.
 */
class MakeUnderlyingPermanentHandler implements DetailSelectionHandler {
    final MakeUnderlyingPermanentAction owner;

    MakeUnderlyingPermanentHandler(MakeUnderlyingPermanentAction owner) {
        this.owner = owner;
    }

    @Override
    public void execute(HotkeyHandler hotkeyHandler, DetailSelection selection) {
        Contract2 contract = selection.getContract();
        if (contract != null && contract.isTemporary()) {
            contract.setTemporary(false);
            hotkeyHandler.refresh();
        }
    }
}
