package belvalio;

import java.io.Serializable;

/**
 * A location (an exchange or a market) to which orders are routed away, with the value the user
 * gave for it.
 */
public class AwayLocation implements Serializable
{
	private static final long serialVersionUID = 1L;

	private String m_location;
	private String m_value;

	/** For reading saved settings. */
	private AwayLocation()
	{
	}

	public AwayLocation(String location, String value)
	{
		m_location = location;
		m_value = value;
	}

	public String getLocation()
	{
		return m_location;
	}

	public String getValue()
	{
		return m_value;
	}
}
