/*
 * Merges delivery updates from the FyiService into its delivery preference store. The defaults
 * entry is stored under the ErrorLog.EMPTY key, then each item is stored under its own key. The
 * delivery notifier then fires once for the whole update. Failures are only logged.
 */
package feature.fyi;

import feature.fyi.lib.communication.DeliveryHandler;
import feature.fyi.lib.model.DefaultDeliveryItem;
import feature.fyi.lib.model.DeliveryItem;
import feature.fyi.lib.model.DeliveryUpdate;

import jutils.ErrorLog;

final class DeliveryListener implements DeliveryHandler {

	final FyiService manager;
	
	DeliveryListener(FyiService manager) {
		this.manager = manager;
	}

	@Override
	public void onFailure(String message) {
		ErrorLog.logError("Error receiving delivery notification: "+message);
		
	}

	@Override
	public void onSuccess(int index) {
		
	}

	@Override
	public void onDelivery(DeliveryUpdate model) {
		addItem(ErrorLog.EMPTY, new DefaultDeliveryItem(model.getDefaults()));
		for(DeliveryItem change : model.getItems()) {
			String id = DeliveryPreference.keyOf(change);
			addItem(id, change);
		}
		FyiService.getDeliveryNotifier(manager).fire();
	}

	/**
	 * Returns true when a new preference was created and false when an existing one was updated;
	 * onDelivery ignores the result.
	 */
	private boolean addItem(String id, DeliveryItem change) {
		
		DeliveryPreference prefs = (DeliveryPreference) FyiService.getDeliveryPrefStore(manager).find(id);
		if(prefs == null){
			prefs = new DeliveryPreference(change);
			FyiService.getDeliveryPrefStore(manager).add(prefs);
			return true;
		}
		prefs.update(change);
		return false;
	}
}
