package belvalio.chart;

import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;

/**
 * Walks over the axis markers of a chart or of a share group.
 */
public class MarkerIterator implements Iterator<TwsAxisMarker>
{
	public static final MarkerIterator EMPTY = new MarkerIterator(Collections.<TwsAxisMarker>emptyList());

	private final Iterator<TwsAxisMarker> m_markers;

	public MarkerIterator(Collection<TwsAxisMarker> markers)
	{
		m_markers = markers.iterator();
	}

	@Override
	public boolean hasNext()
	{
		return m_markers.hasNext();
	}

	@Override
	public TwsAxisMarker next()
	{
		return m_markers.next();
	}
}
