package jclient;

import belvalio.WindowConfiguration;

import pelbetec.selection.SelectionContext;

import trader.constrained.ContractWindowHandler;

/**
 * Opens the tool windows of a saved workspace again.
 */
public class WindowRestorer {
    /**
     * Opens the saved window of the kind. A selection that is itself a tool opens its window with
     * no contract; a configuration that is not to be restored opens nothing.
     */
    public void restore(int kindId, SelectionContext selection, WindowConfiguration configuration) {
        if (configuration != null && !configuration.shouldRestore()) {
            return;
        }
        if (selection instanceof ContractWindowHandler) {
            ((ContractWindowHandler) selection).showForContract(MarketDataContract.EMPTY, selection);
        }
    }
}
