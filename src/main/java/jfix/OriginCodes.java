package jfix;

import java.util.ArrayList;
import java.util.List;

/**
 * The origins that an order can be placed for, known by their codes. Order defaults keep the
 * index of the origin in this list; an order for origin 118 must be confirmed by the user.
 */
public final class OriginCodes
{
	private static final int[] CODES = { 0, 1, 118 };
	private static final String[] NAMES = { "Customer", "Firm", "Restricted" };
	private static final int CONFIRMED_CODE = 118;

	private OriginCodes()
	{
	}

	/** The names of the origins; without all, those that need a confirmation are left out. */
	public static List<String> getOrigins(boolean all)
	{
		List<String> origins = new ArrayList<String>();
		for (int i = 0; i < CODES.length; i++)
		{
			if (all || CODES[i] != CONFIRMED_CODE)
				origins.add(NAMES[i]);
		}
		return origins;
	}

	/** The code of the origin with the name, or -1 for an unknown name. */
	public static int codeOf(String name)
	{
		for (int i = 0; i < NAMES.length; i++)
		{
			if (NAMES[i].equals(name))
				return CODES[i];
		}
		return -1;
	}

	/** The name of the origin with the code, or null for an unknown code. */
	public static String nameOf(int code)
	{
		int index = find(code);
		return index < 0 ? null : NAMES[index];
	}

	/** The code at the index; an index out of the list gives the first origin's code. */
	public static int codeAt(int index)
	{
		return index >= 0 && index < CODES.length ? CODES[index] : CODES[0];
	}

	/** The index of the code; an unknown code gives the first origin's index. */
	public static int indexOf(int code)
	{
		return Math.max(find(code), 0);
	}

	private static int find(int code)
	{
		for (int i = 0; i < CODES.length; i++)
		{
			if (CODES[i] == code)
				return i;
		}
		return -1;
	}
}
