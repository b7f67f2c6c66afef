package jutils.collection;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * Named flags with their values, kept in a map.
 */
public class FlagMap {
	private final Map<Object, Object> map = new HashMap<Object, Object>();

	public synchronized void put(Object flag, Object value) {
		map.put(flag, value);
	}

	public synchronized Object get(Object flag) {
		return map.get(flag);
	}

	/** A view of the flags' names. */
	@SuppressWarnings("unchecked")
	public Set<Object> keySet() {
		return new MapKeySet(this);
	}

	static Map<Object, Object> mapOf(FlagMap flags) {
		return flags.map;
	}
}
