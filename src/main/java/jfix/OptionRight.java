package jfix;

/**
 * The right of an option. Codes are read in the forms the server and the tables use: "C" or "P",
 * "CALL" or "PUT", and '1' or '2'.
 */
public enum OptionRight
{
	CALL("C", "Call"),
	PUT("P", "Put"),
	/** Not an option, or a right that is not known. */
	NONE("", "");

	private final String m_code;
	private final String m_label;

	private OptionRight(String code, String label)
	{
		m_code = code;
		m_label = label;
	}

	/** "C" or "P", as the right goes into a contract request. */
	public String putOrCall()
	{
		return m_code;
	}

	public String getLabel()
	{
		return m_label;
	}

	public static OptionRight fromChar(char c)
	{
		switch (Character.toUpperCase(c))
		{
			case 'C':
			case '1':
				return CALL;
			case 'P':
			case '2':
				return PUT;
			default:
				return NONE;
		}
	}

	public static OptionRight resolve(char c)
	{
		return fromChar(c);
	}

	public static OptionRight resolve(String right)
	{
		return right == null || right.trim().isEmpty() ? NONE : fromChar(right.trim().charAt(0));
	}

	/** "Call" or "Put" for a right code, blank for anything else. */
	public static String label(String right)
	{
		return resolve(right).m_label;
	}

	public static String label(char right)
	{
		return fromChar(right).m_label;
	}

	/** "Call" or "Put", blank for no right. */
	public static String label(OptionRight right)
	{
		return (right == null ? NONE : right).m_label;
	}
}
