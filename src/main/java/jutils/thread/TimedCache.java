/*
 * Map-backed cache of Expirable values; every instance method that touches the map except size
 * synchronizes on the instance. The first put that leaves the map above targetSize schedules
 * cleanupTask on a static timer shared by all caches, starting after 100 ms and repeating every 5
 * minutes. compress sorts the values with AgeComparator, removes entries from the front, and calls
 * expire on each one it removes. shutdown cancels that shared timer for every cache.
 */
package jutils.thread;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import jutils.async.NamedTimer;

public class TimedCache<K, V extends Expirable> {
	/**
	 * 5 × 60 × 1000 = 300000 ms.
	 */
	private static final long CLEANUP_PERIOD_MS = 5 * 60 * 1000;
	private static final int MIN_SIZE = 100;
	private static final long MIN_AGE_MS = 60 * 1000;
	private static final int MAX_SIZE = 200;
	private static final Timer timer = new NamedTimer(
			"TimedMapCompressorLib", true);
	private static final Comparator<Expirable> ageComparator;

	public static void initialize() {

	}

	public static void shutdown() {
		timer.cancel();
	}


	private final HashMap<K, V> map = new HashMap<K, V>();
	private final TimerTask cleanupTask;
	/**
	 * Never reset, so each cache schedules its cleanup task at most once, which is also all a
	 * TimerTask allows.
	 */
	private boolean cleanupScheduled = false;

	static {
		ageComparator = new AgeComparator();
	}

	{
		this.cleanupTask = new CleanupTask(this);
	}

	public int size() {
		return map.size();
	}

	/**
	 * Subclasses may override this threshold and hardLimit to resize the cache.
	 */
	protected int targetSize() {
		return MIN_SIZE;
	}

	protected int hardLimit() {
		return MAX_SIZE;
	}

	/**
	 * Removes entries from the front of the sorted list while the cache is above
	 * its target size and they are over the hard limit or older than the minimum age.
	 */
	protected synchronized void compress() {

		if (map.size() <= targetSize()) {
			return;
		}

		ArrayList<V> entries = new ArrayList<V>();
		entries.addAll(map.values());
		Collections.sort(entries, ageComparator);

		do {
			if (entries.size() <= targetSize()) {
				break;
			}
			V oldestEntry = entries.get(0);
			// With the defaults and 250 entries, the first 50 are removed whatever their age.
			// After that, removal continues down to 100 only while the front entry was last
			// accessed more than 60 s ago.
			if (hardLimit() >= entries.size()
					&& (System.currentTimeMillis() - oldestEntry.getLastAccessTime()) <= MIN_AGE_MS) {
				break;
			}
			map.remove(oldestEntry.getKey());
			entries.remove(0);
			oldestEntry.expire();
		} while (true);
	}

	public synchronized void put(K key, V value) {
		map.put(key, value);
		if (cleanupScheduled) {
			return;
		}
		// For example, the put that brings the map to 101 entries schedules cleanup.
		if (map.size() <= targetSize()) {
			return;
		}
		timer.schedule(cleanupTask, 100L, CLEANUP_PERIOD_MS);
		cleanupScheduled = true;
	}

	public synchronized V get(K key) {
		return map.get(key);
	}

	public synchronized List<V> values() {
		// A copy is returned so callers can iterate without holding the lock.
		ArrayList<V> result = new ArrayList<V>();
		result.addAll(map.values());
		return result;
	}
}
