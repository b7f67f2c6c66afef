package trader.order;

/**
 * How the creation of an order ended.
 */
public enum OrderStatus {
	CREATED,
	REJECTED,
	CANCELLED;
}
