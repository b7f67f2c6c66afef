package trader.tab;

import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import veldaren.sidecar.SidecarEntry;

/**
 * The sidecars attached to each tab. A tab that is no longer used drops out with its list.
 */
final class TabSidecars {
	private static final Map<TabContent, List<SidecarEntry>> ENTRIES = new WeakHashMap<>();

	private TabSidecars() {
	}

	/** The live list of the tab's sidecars. */
	static synchronized List<SidecarEntry> of(TabContent tab) {
		return ENTRIES.computeIfAbsent(tab, t -> new CopyOnWriteArrayList<>());
	}
}
