package solleza;

/**
 * The data events that a chart waits for before it is complete.
 */
public enum ChartEventType
{
	LIQUID_HOURS("Loading trading hours"),
	HMDS_QUERY("Loading historical data");

	private final String m_statusMessage;

	ChartEventType(String statusMessage)
	{
		m_statusMessage = statusMessage;
	}

	/**
	 * The text shown while the chart waits for this event.
	 */
	public String statusMessage()
	{
		return m_statusMessage;
	}
}
