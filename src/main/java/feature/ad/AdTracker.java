package feature.ad;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for the ad service's tracker: it counts how often each tool is opened and shows no
 * ads.
 */
public class AdTracker {
	private final Map<AdToolDescriptor, Integer> m_openCounts = new ConcurrentHashMap<AdToolDescriptor, Integer>();

	public void toolOpened(AdToolDescriptor tool) {
		m_openCounts.merge(tool, Integer.valueOf(1), Integer::sum);
	}
}
