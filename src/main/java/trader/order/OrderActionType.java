package trader.order;

/**
 * An action that a tool applies to its orders.
 */
public interface OrderActionType {
	void apply();
}
