package jutils.opt;

/**
 * A cached value and when it was last used.
 */
public class CacheEntry<V> {
	private final V value;
	private volatile long lastAccess;

	public CacheEntry(V value, long lastAccess) {
		this.value = value;
		this.lastAccess = lastAccess;
	}

	public V getValue() {
		return value;
	}

	public long getLastAccess() {
		return lastAccess;
	}

	public void setLastAccess(long lastAccess) {
		this.lastAccess = lastAccess;
	}
}
