package jfix;

/**
 * A message part that is a single number.
 */
abstract class ValueMessage
{
	private final int m_value;

	ValueMessage(int value)
	{
		m_value = value;
	}

	int value()
	{
		return m_value;
	}

	abstract void encode(StringBuffer buffer);
}
