package trader.order;

/**
 * Work to run once an order setting has been applied.
 */
public interface Callback {
	void apply();
}
