package belvalio;

import java.io.Serializable;

/**
 * A strategy by which SMART routing places orders, known by its code; SMART itself is the
 * default strategy.
 */
public final class RoutingStrategy implements Serializable
{
	private static final long serialVersionUID = 1L;

	public static final RoutingStrategy SMART = new RoutingStrategy("SMART", "Smart");

	private String m_code;
	private String m_name;

	/** For reading saved settings. */
	private RoutingStrategy()
	{
	}

	public RoutingStrategy(String code, String name)
	{
		m_code = code;
		m_name = name;
	}

	public String getCode()
	{
		return m_code;
	}

	@Override
	public boolean equals(Object obj)
	{
		return obj instanceof RoutingStrategy && java.util.Objects.equals(m_code, ((RoutingStrategy) obj).m_code);
	}

	@Override
	public int hashCode()
	{
		return java.util.Objects.hashCode(m_code);
	}

	@Override
	public String toString()
	{
		return m_name != null ? m_name : m_code;
	}
}
