package jfix;

/**
 * A text the server sent about an order, such as a warning to confirm.
 */
public class FixText
{
	private final String m_text;

	public FixText(String text)
	{
		m_text = text;
	}

	@Override
	public String toString()
	{
		return m_text;
	}
}
