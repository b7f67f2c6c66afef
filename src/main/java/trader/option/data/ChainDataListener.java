package trader.option.data;

/**
 * Hears when an option chain was loaded again; rowsAdded is 0 when the chain was replaced as a
 * whole.
 */
public interface ChainDataListener {
	void refreshed(int rowsAdded);
}
