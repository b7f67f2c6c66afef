package jfix;

/**
 * The order status codes of FIX tag 39 (OrdStatus).
 */
public final class FixOrderStatus
{
	public static final char NEW = '0';
	public static final char PARTIALLY_FILLED = '1';
	public static final char FILLED = '2';
	public static final char DONE_FOR_DAY = '3';
	public static final char CANCELED = '4';
	public static final char REJECTED = '8';
	public static final char EXPIRED = 'C';

	private FixOrderStatus()
	{
	}

	/** Whether an order in this status can no longer change: filled, done, cancelled, rejected or expired. */
	public static boolean isTerminal(char code)
	{
		return code == FILLED || code == DONE_FOR_DAY || code == CANCELED || code == REJECTED || code == EXPIRED;
	}
}
