package elrelin;

/**
 * What happened in a contract selection dialog's table or panel: the kind of event, one of
 * {@link EventTypes}, and its value.
 */
public class TableEvent
{
	private final EventTypes m_type;
	private final Object m_value;

	public TableEvent(EventTypes type, Object value)
	{
		m_type = type;
		m_value = value;
	}

	public EventTypes getType()
	{
		return m_type;
	}

	public Object getValue()
	{
		return m_value;
	}
}
