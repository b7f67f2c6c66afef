package ibgconnect;

import jxmlable.ListOfStrings;

/**
 * The gateway's own connection settings: the port that programs connect to and the addresses
 * trusted to connect. A port of 0 means none is stored.
 */
public class ConnectSettings
{
	private int m_port;
	private final ListOfStrings m_trustedIPAddresses = new ListOfStrings();

	public int getPort()
	{
		return m_port;
	}

	public ListOfStrings getTrustedIPAddresses()
	{
		return m_trustedIPAddresses;
	}

	/** Forgets the stored port once it was taken over; the trusted addresses stay. */
	public void reset()
	{
		m_port = 0;
	}
}
