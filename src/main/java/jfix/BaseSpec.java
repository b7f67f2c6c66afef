package jfix;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Base of the records decoded from the server's messages. It also hands out the ids that
 * requests are sent with and that their answers carry back.
 */
public abstract class BaseSpec
{
	/** Switches the combo formatters to their alternate layout; off unless set. */
	public static boolean ALTERNATE;

	/** Ends each field of a record, as in the server's messages. */
	public static final String SEPARATOR = String.valueOf(FixFields.SEPARATOR);

	private static final AtomicInteger s_nextId = new AtomicInteger(1);

	/** A new id made of the prefix and a number, "JSONUserRequestMessage17". */
	public static String nextId(String prefix)
	{
		return prefix + s_nextId.getAndIncrement();
	}
}
