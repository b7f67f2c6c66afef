package trader.common;

/**
 * Is told when the values of a store change. A listener implements one of the two methods; each
 * one falls back on the other.
 */
public interface ValueStoreListener {
	default void onChanged(ValueStore store) {
		execute(store);
	}

	default void execute(ValueStore store) {
		onChanged(store);
	}
}
