/*
 * Exposes a ComboTransferManager's order map as record storage, reading and replacing it through
 * static accessors. Each method is synchronized on this accessor.
 */
package jalrotor.trades;

import java.util.HashMap;
import java.util.Map;

import talrenex.Order;

class MapStorageAccessor implements feature.filestorage.RecordStorage {

	final ComboTransferManager owner;

    MapStorageAccessor(ComboTransferManager owner) {
		this.owner = owner;
	}
    
	@Override
	@SuppressWarnings("unchecked")
	public synchronized Object get() {
		return ComboTransferManager.getOrders(owner);
	}
	
	@Override
	@SuppressWarnings("unchecked")
	public synchronized void set(Object values) {
		// Stores a shallow copy, so later changes to the caller's map do not reach the owner; null
		// clears the map.
		ComboTransferManager.setOrders(owner, values != null ?
                                     new HashMap(((Map) values)) :
                                     null);
	}

	@Override
	@SuppressWarnings("unchecked")
	public synchronized void add(Object value) {
		Map map = ComboTransferManager.getOrders(owner);
		// Creates the map on the first add. An order whose key is already present replaces the old
		// one.
		if (map == null) {
			ComboTransferManager.setOrders(owner, new HashMap());
		}
        ComboTransferManager.getOrders(owner).put(((Order) value).getOrderKey(),
               (Order) value);
	}
}
