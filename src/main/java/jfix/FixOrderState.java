package jfix;

/**
 * Where an order stands, from not yet sent to done.
 */
public enum FixOrderState
{
	/** Made but not sent yet. */
	UNSUBMITTED("Not submitted."),
	/** Sent, waiting for the server to accept it. */
	P("Pending submission."),
	/** Both sides of a cross are in, ready to be sent. */
	CROSS_READY("Ready to cross."),
	/** Working at the exchange. */
	SUBMITTED("Submitted."),
	FILLED("Filled."),
	CANCELLED("Cancelled."),
	REJECTED("Rejected.");

	private final String m_text;

	FixOrderState(String text)
	{
		m_text = text;
	}

	/** The title of the order in this state: its description, when it has one, and the state. */
	public String describe(jclient.OrderModel model)
	{
		String description = model == null ? null : model.getOrder().getDescription();
		return description == null || description.isEmpty() ? m_text : description + ": " + m_text;
	}

	public boolean isRejected()
	{
		return this == REJECTED;
	}
}
