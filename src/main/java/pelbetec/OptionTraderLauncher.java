package pelbetec;

import jclient.MarketDataContract;

import pelbetec.selection.SelectionContext;
import pelbetec.selection.SelectionGroups;

import trader.common.hotkey.HotkeyHandler;

/**
 * Opens the option trader for each selected contract.
 */
class OptionTraderLauncher implements SelectionHandler {
    final OptionTraderAction owner;

    OptionTraderLauncher(OptionTraderAction owner) {
        this.owner = owner;
    }

    @Override
    public void handle(HotkeyHandler hotkeyHandler, SelectionContext selection) {
        for (MarketDataContract contract : SelectionGroups.getContracts(selection.getItems())) {
            HotkeyAction.getMainApp().getOptionTraderManager().openTicker(contract);
        }
    }
}
