package trader.workspace;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

import feature.selector.CompositeDestroyable;

/**
 * The hotkeys that the toolbars of the workspace's windows offer: a key stays registered until
 * the toolbar that registered it lets go of it.
 */
public class HotkeyManager {
	private final Set<String> m_keys = new CopyOnWriteArraySet<String>();

	/** Registers the key; destroying the owner removes it again. */
	public void register(String key, CompositeDestroyable owner) {
		m_keys.add(key);
		owner.addListener(() -> m_keys.remove(key));
	}

}
