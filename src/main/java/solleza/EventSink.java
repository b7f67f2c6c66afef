package solleza;

/**
 * Told when the data of a chart event arrived or turned out to be unavailable.
 */
public interface EventSink
{
	void eventReceived(ChartEventType type);

	void eventMissing(ChartEventType type);
}
