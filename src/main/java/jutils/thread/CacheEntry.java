package jutils.thread;

/**
 * An entry of a cache that drops the least recently used entries.
 */
public interface CacheEntry extends Expirable {

	Comparable<?> getCacheKey();

	long getLastAccess();

	/** Told when the cache drops the entry. */
	void onEvicted();

	default Object getKey() {
		return getCacheKey();
	}

	default long getLastAccessTime() {
		return getLastAccess();
	}

	default void expire() {
		onEvicted();
	}
}
