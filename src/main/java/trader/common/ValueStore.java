/*
 * String-keyed map of values. A read-only instance silently ignores every write, so the shared
 * readOnlyInstance always stays empty and returns null for any get.
 */
package trader.common;

import java.util.HashMap;
import java.util.Map;

public class ValueStore {

	/**
	 * Public static key names, not final, so they can be reassigned.
	 */
	public static String tabFactoryCompletionKey = "KEY_TABFACTORY_COMPLETION";
	public static String bladeContentWindowKey = "KEY_BLADE_CONTENT_WINDOW";

	public static ValueStore readOnlyInstance = new ValueStore(true);

	private Map<String, Object> values = new HashMap<String, Object>();

	private boolean readOnly = false;

	public ValueStore() {
	}

	public ValueStore(boolean readOnly_) {
		readOnly = readOnly_;
	}

	public void add(String key) {
		set(key, key);
	}

	public void set(String key, Object value) {
		// Writes to a read-only store are dropped without any error.
		if (readOnly)
			return;
		values.put(key, value);
	}

	public Object get(String key) {
		return values.get(key);
	}

	public boolean contains(String key) {
		return values.containsKey(key);
	}
}
