package jfix;

/**
 * The domain a position is valued in: the quote, such as a currency pair, named by its label.
 */
public class Domain implements DomainKey
{
	private final String m_label;

	public Domain(String label)
	{
		m_label = label;
	}

	@Override
	public String getLabel()
	{
		return m_label;
	}

	@Override
	public boolean equals(Object obj)
	{
		return obj instanceof Domain && String.valueOf(m_label).equals(String.valueOf(((Domain) obj).m_label));
	}

	@Override
	public int hashCode()
	{
		return String.valueOf(m_label).hashCode();
	}

	@Override
	public String toString()
	{
		return m_label;
	}
}
