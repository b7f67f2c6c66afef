package scanner.sidecar.vehicle;

import feature.pb.ui.sidecar.ListSelectorModel;

import jclient.MarketDataContract;

import jutils.ErrorLog;

import scanner.sidecar.vehicle.fields.selector.ListSelectorModelItem;

import trader.common.data.ContractLoadCallback;

/**
 * Names the contracts of the contracts dialog once their details came: an item listed by its
 * conid gets the contract's name, and the open dialog shows it.
 */
class ContractNameLoader implements ContractLoadCallback {
    final ContractsFilterPanel panel;

    final ListSelectorModel model;

    ContractNameLoader(ContractsFilterPanel panel, ListSelectorModel model) {
        this.panel = panel;
        this.model = model;
    }

    @Override
    public void onContractLoaded(final MarketDataContract contract) {
        ErrorLog.invokeLater(new Runnable() {
            @Override
            public void run() {
                ListSelectorModelItem item = model.findItem(String.valueOf(contract.conid()));
                if (item != null) {
                    item.setTitle(contract.getDisplayName());
                }
                new FocusWindowTask(ContractNameLoader.this, model).run();
            }
        });
    }

    @Override
    public void onLoadFailed(String error) {
        ErrorLog.warn(error);
    }
}
