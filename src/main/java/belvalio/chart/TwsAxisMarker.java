package belvalio.chart;

import java.util.ArrayList;
import java.util.List;

/**
 * A marker on the price axis of a chart, drawn at each of its positions (prices).
 */
public class TwsAxisMarker
{
	private final List<Double> m_instances = new ArrayList<Double>();

	public TwsAxisMarker(double position)
	{
		m_instances.add(position);
	}

	/** Removes every instance of the marker at the position. */
	public synchronized void removeInstances(double position)
	{
		m_instances.removeIf(p -> p.doubleValue() == position);
	}
}
