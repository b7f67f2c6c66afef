package jalrotor.trades;

import java.util.HashMap;
import java.util.Map;

import talrenex.Order;
import talrenex.TradeKey;

/**
 * The copy of a transfer manager's positions by their order key: each position that the manager
 * stores is copied here, and a manager whose positions were reset reads them back from it.
 */
class SecondaryStorageAccessor implements feature.filestorage.SecondaryDataAccess {

	final ComboTransferManager owner;

	private Map<TradeKey, Order> positions;

	/**
	 * @param positions the positions known at the start, or null for none
	 */
	SecondaryStorageAccessor(ComboTransferManager owner, Map<TradeKey, Order> positions) {
		this.owner = owner;
		this.positions = positions;
	}

	/** @return the copied positions, or null while there are none */
	@Override
	public synchronized Object read() {
		return positions == null || positions.isEmpty() ? null : new HashMap<TradeKey, Order>(positions);
	}

	/** Copies a position, or every position of a map. */
	@Override
	@SuppressWarnings("unchecked")
	public synchronized void update(Object data) {
		if (positions == null) {
			positions = new HashMap<TradeKey, Order>();
		}
		if (data instanceof Order) {
			positions.put(((Order) data).getOrderKey(), (Order) data);
		} else if (data instanceof Map) {
			positions.putAll((Map<TradeKey, Order>) data);
		}
	}
}
