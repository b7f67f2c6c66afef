package jutils.collection;

import java.util.Iterator;

/**
 * Walks the keys of a FlagMap.
 */
class KeyIterator implements Iterator<Object> {
	private final Iterator<?> keys;

	KeyIterator(MapKeySet set) {
		this.keys = FlagMap.mapOf(set.map).keySet().iterator();
	}

	@Override
	public boolean hasNext() {
		return keys.hasNext();
	}

	@Override
	public Object next() {
		return keys.next();
	}

	@Override
	public void remove() {
		keys.remove();
	}
}
