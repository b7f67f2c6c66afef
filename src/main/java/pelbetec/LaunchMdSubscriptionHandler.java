package pelbetec;

import pelbetec.selection.DetailSelection;

import trader.common.hotkey.HotkeyHandler;

/**
 * Opens the market data subscription manager for the selected contract.
 */
class LaunchMdSubscriptionHandler implements DetailSelectionHandler {
    final LaunchMdSubscriptionAction owner;

    LaunchMdSubscriptionHandler(LaunchMdSubscriptionAction owner) {
        this.owner = owner;
    }

    @Override
    public void execute(HotkeyHandler hotkeyHandler, DetailSelection selection) {
        LaunchMdSubscriptionAction.openSubscriptionManager(selection.getContract());
    }
}
