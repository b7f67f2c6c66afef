package trader.common;

import jclient.Contract2;
import jtable.basic.RowListener;
import veldaren.table.ContractRow;

/**
 * Tracks position contracts for news alerts as rows come and go.
 */
class PositionRowListener implements RowListener<ContractRow> {

	final NewsAlertModel	owner;

	PositionRowListener(NewsAlertModel owner_) {
		owner = owner_;

	}

	@Override
	public void onRowAdded(ContractRow row) {
		Contract2 contract = row.getContract();
		// Placeholder contracts are never subscribed or tracked.
		if (!Contract2.isPlaceholder(contract)) {
			boolean initialAdd = NewsAlertModel.isActive(owner);
			// Subscribe only while the model is active, but record the contract either way.
			if (initialAdd)
				NewsAlertModel.subscribe(owner, contract);
			NewsAlertModel.getContracts(owner).add(contract);
		}
	}

	@Override
	public void onRowRemoved(ContractRow row) {
		Contract2 contract = row.getContract();
		if (!Contract2.isPlaceholder(contract)) {
			// Unsubscribes whether or not the add subscribed.
			NewsAlertModel.unsubscribe(owner, contract);
			NewsAlertModel.getContracts(owner).remove(contract);
		}
	}
}
