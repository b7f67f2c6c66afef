package trader.option.gui;

/**
 * Hears a filter of the chain: the values it was given to choose from, and the values that the
 * user selected among them.
 */
interface ChainFilterListener {
	default void accept(Object[] items) {
	}

	default void selectionChanged(Object[] selected) {
	}
}
