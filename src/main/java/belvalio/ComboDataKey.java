package belvalio;

import java.io.Serializable;

/**
 * Identifies the combination that a saved window shows, by the text of its legs, so that the
 * window can ask for the same combination again when it is restored.
 */
public final class ComboDataKey implements Serializable
{
	private static final long serialVersionUID = 1L;

	private final String m_legs;

	/** For reading saved settings. */
	private ComboDataKey()
	{
		this(null);
	}

	public ComboDataKey(String legs)
	{
		m_legs = legs != null ? legs : "";
	}

	@Override
	public boolean equals(Object obj)
	{
		return obj instanceof ComboDataKey && m_legs.equals(((ComboDataKey) obj).m_legs);
	}

	@Override
	public int hashCode()
	{
		return m_legs.hashCode();
	}

	@Override
	public String toString()
	{
		return m_legs;
	}
}
