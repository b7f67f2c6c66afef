/*
 * Access-level observer that finds the owning rule's item by the contract id of the record. On a
 * NO_DATA action it resets a subscribed item, rebuilds the rule if the reset left it unsubscribed,
 * and then refreshes the item.
 */
package trader.common;

import jclient.MarketDataContract;
import jclient.InstrumentRecord;
import jclient.OrderInstrumentRecord;
import jclient.record.AccessLevelObserver;
import jclient.record.IAccessLevelListener;

class ItemAccessListener implements AccessLevelObserver<InstrumentRecord> {

	final ComboRule	owner;

	ItemAccessListener(ComboRule owner_) {
		owner = owner_;
	}

	@Override
	public void onAccessLevelChanged(InstrumentRecord clientInfo, IAccessLevelListener.Action anAction) {
		// Assumes the record is an OrderInstrumentRecord; any other record type throws ClassCastException.
		MarketDataContract inst = ((OrderInstrumentRecord)clientInfo).getContract();
		RuleItem item = owner.findItem(inst.getId());
		// Contracts the rule does not hold are ignored.
		if (item != null) {
			if (anAction == IAccessLevelListener.Action.NO_DATA) {
				if (item.isSubscribed()) {
					item.reset();
					// Rebuild only when reset actually ended the subscription.
					if (!item.isSubscribed())
						owner.rebuild();
				}
			}
			// Refresh runs for every action, not only NO_DATA.
			item.refresh();
		}
	}
}
