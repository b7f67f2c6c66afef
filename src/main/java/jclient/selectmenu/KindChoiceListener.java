package jclient.selectmenu;

import feature.derivatives.InstrumentKey;

import jclient.ContractChoice;
import jclient.ModelContent;

/**
 * Told of the contract kind that the user chose; it requests the contracts of that kind.
 */
class KindChoiceListener implements KindListener {
    final ContractFutureMenuItem item;
    final ModelContent selection;

    KindChoiceListener(ContractFutureMenuItem item, ModelContent selection) {
        this.item = item;
        this.selection = selection;
    }

    /** The user chose a kind; the contracts of the key are requested. */
    public void onChoice(ContractChoice context, InstrumentKey keyParts) {
        ContractFutureMenuItem.startSelection(item, context, keyParts, selection);
    }
}
