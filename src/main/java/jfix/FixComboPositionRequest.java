package jfix;

/**
 * The kinds of request for an account's combo positions.
 */
public final class FixComboPositionRequest
{
	/** Start sending the positions and their changes, or stop. */
	public enum RequestType
	{
		SUBSCRIBE,
		UNSUBSCRIBE
	}

	private FixComboPositionRequest()
	{
	}
}
