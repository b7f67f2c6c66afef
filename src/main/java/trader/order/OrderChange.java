package trader.order;

/**
 * An order that changes a position by a quantity: more than zero fills, zero or less cancels.
 */
public interface OrderChange extends Order {
	double getQuantity();
}
