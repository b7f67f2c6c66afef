package feature.spreadbuilder.ui;

import jclient.Contract2;

import trader.common.data.ContractReceiver;

class OrderDataListener implements ContractReceiver {

    final SpreadBuilderView owner;

    OrderDataListener(SpreadBuilderView spreadBuilderView) {
        owner = spreadBuilderView;
    }

    /**
     * Forwards the changed contract to the owning view.
     */
    @Override
    public void onDataChanged(Contract2 bucket) {
        SpreadBuilderView.updateContract(owner, bucket);
    }
}
