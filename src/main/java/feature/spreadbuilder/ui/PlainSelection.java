package feature.spreadbuilder.ui;

import jclient.MarketDataContract;
import jclient.MainFrame;

import pelbetec.selection.SelectedItem;
import pelbetec.selection.SelectionContext;

import belvalio.WindowGroup;

import trader.common.WindowResources;
import trader.constrained.ContractWindowHandler;

/**
 * The selection that a restored Spread Builder window opens with: no items and no window group,
 * in the main window, under the name of the tool. Shown for a contract, it opens the tool's
 * window for it.
 */
class PlainSelection extends SelectionContext implements ContractWindowHandler {
    final WindowRestorer restorer;
    final MainFrame mainWindow;
    final WindowResources resources;
    final String name;

    PlainSelection(WindowRestorer restorer, MainFrame mainWindow, WindowResources resources, String name) {
        super(WindowGroup.GROUP_NONE, new SelectedItem[0]);
        this.restorer = restorer;
        this.mainWindow = mainWindow;
        this.resources = resources;
        this.name = name;
    }

    @Override
    public void showForContract(MarketDataContract contract, SelectionContext selection) {
        restorer.host.showForContract(contract, selection);
    }

    @Override
    public String toString() {
        return name;
    }
}
