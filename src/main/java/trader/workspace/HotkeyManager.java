package trader.workspace;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

import feature.selector.CompositeDestroyable;

/**
 * The hotkeys that the toolbars of the workspace's windows offer: a key stays registered until
 * the toolbar that registered it lets go of it.
 */
public class HotkeyManager {
	private final Set<String> m_keys = new CopyOnWriteArraySet<String>();
	private final Map<String, Integer> m_counts = new HashMap<String, Integer>();

	/** Registers the key; destroying the owner removes it again. */
	public void register(String key, CompositeDestroyable owner) {
		synchronized (m_counts) {
			m_counts.merge(key, 1, Integer::sum);
			m_keys.add(key);
		}
		owner.addListener(() -> {
			synchronized (m_counts) {
				if (m_counts.merge(key, -1, Integer::sum) <= 0) {
					m_counts.remove(key);
					m_keys.remove(key);
				}
			}
		});
	}

}
