package jclient.selectmenu;

import elrelin.ProcessEvent;

import feature.derivatives.InstrumentKey;

import jclient.ContractCallback;
import jclient.ContractChoice;
import jclient.ModelContent;

/**
 * The answer to the contract request of a future menu item: it opens the selector of the
 * contracts found.
 */
class FutureContractsCallback extends ContractCallback {
    final ContractFutureMenuItem item;
    final ContractChoice context;
    final InstrumentKey keyParts;
    final ModelContent selection;

    FutureContractsCallback(ContractFutureMenuItem item, ContractChoice context, InstrumentKey keyParts, ModelContent selection) {
        this.item = item;
        this.context = context;
        this.keyParts = keyParts;
        this.selection = selection;
    }

    @Override
    public void process(ProcessEvent event) {
        ContractFutureMenuItem.openSelector(item, context, keyParts, selection, event);
    }
}
