package feature.spreadbuilder;

import jclient.Contract2;

import jutils.ValueCallback;

/**
 * Shows in the builder's tab the contract that was dispatched for an order.
 */
class ContractDispatchCallback implements ValueCallback<Contract2> {
    final SpreadBuilder owner;

    ContractDispatchCallback(SpreadBuilder owner) {
        this.owner = owner;
    }

    @Override
    public void accept(Contract2 contract) {
        owner.getTab().getTabPanel().setContract(contract);
    }
}
