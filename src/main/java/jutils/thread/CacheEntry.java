package jutils.thread;

/**
 * An entry of a cache that drops the least recently used entries.
 */
public interface CacheEntry {

	Comparable<?> getCacheKey();

	long getLastAccess();

	/** Told when the cache drops the entry. */
	void onEvicted();
}
