package pelbetec;

import jclient.MarketDataContract;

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
        MarketDataContract contract = selection.getContract();
        if (contract != null && contract.isTemporary()) {
            contract.setTemporary(false);
            hotkeyHandler.refresh();
        }
    }
}
