package trader.common;

/**
 * Receives the values of a store.
 */
public interface ValueStoreCallback {
	void onValue(ValueStore values);
}
