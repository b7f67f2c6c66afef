package ia.altatec.model;

import jclient.Contract2;

import veldaren.wintab.ValueHolder;

/**
 * Holder for the selected contract; adds nothing to ValueHolder.
 */
public final class ContractSelection
extends ValueHolder<Contract2> {
    public ContractSelection(Contract2 contract) {
        super(contract);
    }
}
