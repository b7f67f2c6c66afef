package trader.permticket.embed;

/**
 * A change of an order ticket's entry context that its panels follow.
 */
public class OrderEvent {

	/** What changed. */
	public enum Type {
		/** The ticket shows another contract. */
		CONTRACT_CHANGED,
		/** The user transmitted the order. */
		SUBMITTED,
		/** The order's settings changed. */
		CHANGED,
		/** The order asks for its outside-hours settings. */
		OVERNIGHT,
		/** The ticket's mode or its exchange changed, so its columns change. */
		EXCHANGE_CHANGED,
		/** The header changed its width. */
		WATERFALL,
		/** The message of the contract changed. */
		MESSAGE_CHANGED,
		/** The user asked to close the ticket. */
		CLOSE_REQUEST
	}

	private final EntryContext m_context;
	private final Type m_type;

	public OrderEvent(EntryContext context, Type type) {
		m_context = context;
		m_type = type;
	}

	public EntryContext getContext() {
		return m_context;
	}

	public Type getType() {
		return m_type;
	}
}
