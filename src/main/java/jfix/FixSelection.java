package jfix;

/**
 * A choice among the values of a setting, such as the expiries a model shows; none selects all.
 */
public class FixSelection
{
	private final String m_value;

	public FixSelection(String value)
	{
		m_value = value;
	}

	@Override
	public String toString()
	{
		return m_value;
	}
}
