package trader.order;

/**
 * Something that happened to an order after it was created.
 */
public class OrderEvent {
	/** Kinds of order events. */
	public enum Type {
		SUBMITTED,
		FILLED,
		CANCELLED,
		REJECTED;
	}

	private final Type m_type;

	public OrderEvent(Type type) {
		m_type = type;
	}

	public Type getType() {
		return m_type;
	}
}
