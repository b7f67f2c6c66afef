package jfix;

import java.util.ArrayList;

/**
 * A list of contract id and exchange pairs, as requests for several contracts take them.
 */
public class ArConidExchangePair extends ArrayList<ConidExchangePair>
{
	private static final long serialVersionUID = 1L;

	public ArConidExchangePair()
	{
	}

	public ArConidExchangePair(int capacity)
	{
		super(capacity);
	}
}
