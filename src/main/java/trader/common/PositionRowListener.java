/*
 * Row listener that keeps the owning news-alert model's contract collection in step with table
 * rows. Placeholder contracts are ignored.
 */
package trader.common;

import jclient.MarketDataContract;
import jtable.basic.RowListener;
import veldaren.table.ContractRow;

class PositionRowListener implements RowListener<ContractRow> {

	final NewsAlertModel	owner;

	PositionRowListener(NewsAlertModel owner_) {
		owner = owner_;

	}

	@Override
	public void onRowAdded(ContractRow row) {
		MarketDataContract contract = row.getContract();
		if (!MarketDataContract.isPlaceholder(contract)) {
			// Subscription happens only while the owner is active, but the contract is recorded
			// either way.
			boolean initialAdd = NewsAlertModel.isActive(owner);
			if (initialAdd)
				NewsAlertModel.subscribe(owner, contract);
			NewsAlertModel.getContracts(owner).add(contract);
		}
	}

	@Override
	public void onRowRemoved(ContractRow row) {
		MarketDataContract contract = row.getContract();
		if (!MarketDataContract.isPlaceholder(contract)) {
			// Removal always unsubscribes and drops the contract, whether or not the owner is
			// active.
			NewsAlertModel.unsubscribe(owner, contract);
			NewsAlertModel.getContracts(owner).remove(contract);
		}
	}
}
