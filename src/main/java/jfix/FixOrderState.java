package jfix;

/**
 * Where an order stands, from not yet sent to done.
 */
public enum FixOrderState
{
	/** Made but not sent yet. */
	UNSUBMITTED,
	/** Sent, waiting for the server to accept it. */
	P,
	/** Both sides of a cross are in, ready to be sent. */
	CROSS_READY,
	/** Working at the exchange. */
	SUBMITTED,
	FILLED,
	CANCELLED,
	REJECTED;

	public boolean isRejected()
	{
		return this == REJECTED;
	}
}
