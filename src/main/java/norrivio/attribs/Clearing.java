package norrivio.attribs;

import java.io.Serializable;

import jutils.ErrorLog;

/**
 * Who clears an order: the clearing type (e.g. "IB", "PTA" or "Away") and, for away clearing,
 * the broker that clears it.
 */
public final class Clearing implements Serializable {

	private static final long serialVersionUID = 1L;

	private final String m_broker;
	private final String m_type;

	private Clearing( String broker, String type)
	{
		m_broker = broker;
		m_type = type;
	}

	public static Clearing of( String broker, String type)
	{
		return new Clearing( broker, type);
	}

	/** The clearing type, such as "IB", "PTA" or "Away". */
	public String getType()
	{
		return m_type;
	}

	@Override
	public boolean equals( Object obj)
	{
		if (!(obj instanceof Clearing))
			return false;

		Clearing that = (Clearing) obj;
		return ErrorLog.areEqual( m_broker, that.m_broker) && ErrorLog.areEqual( m_type, that.m_type);
	}

	@Override
	public int hashCode()
	{
		return (m_broker == null ? 0 : m_broker.hashCode()) * 31 + (m_type == null ? 0 : m_type.hashCode());
	}

	@Override
	public String toString()
	{
		return ErrorLog.hasText( m_broker) ? m_type + " " + m_broker : String.valueOf( m_type);
	}

}
