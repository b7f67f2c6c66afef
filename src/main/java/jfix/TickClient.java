package jfix;

/**
 * A client that asks for ticks, known by its id, with the event bus its listeners subscribe on.
 */
class TickClient
{
	private final Object m_id;
	private final EventBus m_eventBus = new EventBus();

	TickClient(Object id)
	{
		m_id = id;
	}

	Object getId()
	{
		return m_id;
	}

	EventBus getEventBus()
	{
		return m_eventBus;
	}
}
