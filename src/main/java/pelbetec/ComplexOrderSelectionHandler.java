package pelbetec;

import java.awt.Component;

import jclient.MarketDataContract;

import pelbetec.selection.HotkeySelection;
import pelbetec.selection.SelectionContext;
import pelbetec.selection.SelectionGroups;

import trader.common.hotkey.HotkeyHandler;

/**
 * Opens the complex order entry of the window for the first selected contract.
 */
class ComplexOrderSelectionHandler implements SelectionHandler {
    final ComplexAction owner;
    final Component component;

    ComplexOrderSelectionHandler(ComplexAction owner, Component component) {
        this.owner = owner;
        this.component = component;
    }

    @Override
    public void handle(HotkeyHandler hotkeyHandler, SelectionContext selection) {
        MarketDataContract contract = SelectionGroups.findContract(selection.getItems());
        if (contract != null) {
            hotkeyHandler.handleWindow(contract, new HotkeySelection(HotkeyAction.getSelection(component)));
        }
    }
}
