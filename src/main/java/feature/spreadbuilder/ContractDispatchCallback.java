package feature.spreadbuilder;

import jclient.MarketDataContract;

import jutils.ValueCallback;

/**
 * Shows in the builder's tab the contract that was dispatched for an order.
 */
class ContractDispatchCallback implements ValueCallback<MarketDataContract> {
    final SpreadBuilder owner;

    ContractDispatchCallback(SpreadBuilder owner) {
        this.owner = owner;
    }

    @Override
    public void accept(MarketDataContract contract) {
        owner.getTab().getTabPanel().setContract(contract);
    }
}
