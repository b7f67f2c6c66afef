package belvalio.chart.share;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import belvalio.chart.MarkerIterator;
import belvalio.chart.TwsAxisMarker;

/**
 * The settings that the charts of each share group have in common, by group.
 */
public class SharedSettings
{
	private final Map<ShareGroup, GroupSettings> m_groups = new ConcurrentHashMap<ShareGroup, GroupSettings>();

	/** The settings of the group; a group that has none yet starts with empty ones. */
	public GroupSettings get(ShareGroup group)
	{
		GroupSettings settings = m_groups.get(group);
		if (settings == null)
		{
			m_groups.putIfAbsent(group, new GroupSettings());
			settings = m_groups.get(group);
		}
		return settings;
	}

	/** The settings of one share group: the axis markers that its charts show. */
	public static class GroupSettings
	{
		private final List<TwsAxisMarker> m_markers = new ArrayList<TwsAxisMarker>();

		/** Walks over a copy of the markers, so they may change while it is used. */
		public synchronized MarkerIterator markers()
		{
			return new MarkerIterator(new ArrayList<TwsAxisMarker>(m_markers));
		}
	}
}
