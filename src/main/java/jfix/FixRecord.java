package jfix;

/**
 * A record the server keeps for an order or request: pending until the server confirms it,
 * then active until it is done.
 */
public class FixRecord
{
	private volatile boolean m_pending = true;
	private volatile boolean m_active;

	public boolean isPending()
	{
		return m_pending;
	}

	public boolean isActive()
	{
		return m_active;
	}

	/** The server confirmed the record. */
	public void activate()
	{
		m_pending = false;
		m_active = true;
	}

	/** The record is done: filled, cancelled or rejected. */
	public void close()
	{
		m_pending = false;
		m_active = false;
	}
}
