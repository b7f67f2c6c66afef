package jclient.selectmenu;

import feature.derivatives.InstrumentKey;

import jclient.ContractChoice;

/**
 * Told of the kind and symbol of the contracts that the user chose in the kind selector.
 */
public interface KindListener {
    void onChoice(ContractChoice context, InstrumentKey keyParts);
}
