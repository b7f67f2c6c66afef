package veldaren.wintab;

import belvalio.AbstractContent;

import elrelin.ContractLookupListener;

/**
 * The content of a window tab whose contract can be looked up: it hands the contracts found to
 * the lookup listener that it is given.
 */
public abstract class WintabECContextContent extends AbstractContent {
    private ContractLookupListener lookupListener;

    public void setLookupListener(ContractLookupListener listener) {
        this.lookupListener = listener;
    }

    protected ContractLookupListener getLookupListener() {
        return lookupListener;
    }
}
