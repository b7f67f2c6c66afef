package trader.common;

import java.util.LinkedHashMap;
import java.util.Map;

import feature.selector.FeatureKey;
import feature.ui.ComponentProvider;

/**
 * The items of a toolbar by feature key. Changes made between beginUpdate and endUpdate are
 * reported once, when the update ends.
 */
public class ItemRegistry {
	private final Map<FeatureKey, ComponentProvider> items = new LinkedHashMap<FeatureKey, ComponentProvider>();
	private final Runnable onChange;
	private int updates;

	ItemRegistry(Runnable onChange) {
		this.onChange = onChange;
	}

	public void beginUpdate() {
		updates++;
	}

	public void endUpdate() {
		if (updates > 0 && --updates == 0)
			onChange.run();
	}

	public void register(FeatureKey key, ComponentProvider item) {
		items.put(key, item);
		if (updates == 0)
			onChange.run();
	}
}
