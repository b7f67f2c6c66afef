package trader.common;

import java.awt.Component;
import java.util.Collections;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * The components whose look follows the look and feel, kept while they are in use.
 */
public final class ComponentRegistry {
	private static final Set<Component> components = Collections.newSetFromMap(new WeakHashMap<Component, Boolean>());

	private ComponentRegistry() {
	}

	public static synchronized void register(Component component) {
		components.add(component);
	}

}
