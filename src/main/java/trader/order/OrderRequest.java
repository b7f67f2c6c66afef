package trader.order;

/**
 * A request to order a quantity.
 */
public class OrderRequest implements OrderChange {
	private final double m_quantity;

	public OrderRequest(double quantity) {
		m_quantity = quantity;
	}

	@Override
	public double getQuantity() {
		return m_quantity;
	}
}
