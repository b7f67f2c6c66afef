/*
 * Forwards every contract data change to the owning view through the view's static updateContract,
 * passing the changed contract unchanged.
 */
package feature.spreadbuilder.ui;

import jclient.MarketDataContract;

import trader.common.data.ContractReceiver;

class OrderDataListener implements ContractReceiver {

    final SpreadBuilderView owner;

    OrderDataListener(SpreadBuilderView spreadBuilderView) {
        owner = spreadBuilderView;
    }

    @Override
    public void onDataChanged(MarketDataContract bucket) {
        SpreadBuilderView.updateContract(owner, bucket);
    }
}
