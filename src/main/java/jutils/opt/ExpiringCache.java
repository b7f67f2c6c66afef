/*
 * Keeps values keyed by K together with the time each was last stored or read, so entries idle
 * longer than a given age can be dropped. All public methods synchronize on the cache instance, so
 * puts, lookups, loads and evictions do not interleave. Lookups go through getOrLoadChecked, which
 * refreshes the access time of a hit, or on a miss calls the supplied Callable and stores its
 * result through put. Eviction is run by the caller, not on a timer: evictOlderThan applies the
 * removal policy built in the constructor, while evict accepts any policy.
 */
package jutils.opt;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.concurrent.Callable;

import jutils.ErrorLog;

import obtator.jutils.ExceptionCauses;

public class ExpiringCache<K, V>
{
    private static final int MAX_CAPACITY = Integer.MAX_VALUE;
    private final RemovalPolicy<K> evictor;
    /**
     * Each value is wrapped in a CacheEntry that carries its last-access time in milliseconds.
     */
    private final Map<K, CacheEntry<V>> entries;
    /**
     * Integer.MAX_VALUE marks the cache as unbounded, which turns off the size trimming in evict.
     */
    private final int capacity;
    
    public ExpiringCache() {
        this(Integer.MAX_VALUE);
    }
    
    public ExpiringCache(final int n) {
        this.evictor = new IdleEvictor(this);
        this.capacity = n;
        // An unbounded cache starts with a 100-slot map rather than presizing to
        // Integer.MAX_VALUE; a bounded one presizes to its capacity.
        this.entries = new HashMap<K, CacheEntry<V>>((n == Integer.MAX_VALUE) ? 100 : n);
    }
    
    public synchronized int size() {
        return this.entries.size();
    }
    
    public synchronized CacheEntry<V> put(final K k, final V v) {
        // Returns the previous entry wrapper for the key, or null; the new entry's access time is
        // the current clock.
        return this.entries.put(k, new CacheEntry<V>(v, System.currentTimeMillis()));
    }
    
    public synchronized V get(final K k) {
        return this.getOrLoad(k, null);
    }
    
    /**
     * A null callable makes this a plain lookup that returns null on a miss.
     */
    public synchronized V getOrLoad(final K key, final Callable<V> callable) {
        return this.getOrLoadChecked(key, callable, false);
    }
    
    /**
     * With verify set and a hit, the callable is still run, but a mismatch or exception is only
     * logged and the cached value is what gets returned.
     */
    public synchronized V getOrLoadChecked(final K k, final Callable<V> callable, final boolean verify) {
        final boolean active = FieldAccessor.active;
        final CacheEntry<V> entry = this.entries.get(k);
        if (active) {
            return (V)callable;
        }
        V value = null;
        if (entry != null) {
            entry.setLastAccess(System.currentTimeMillis());
            value = entry.getValue();
            // optionally recompute to check that the cached value is still correct
            if (callable != null && verify) {
                try {
                    final V recalculated = callable.call();
                    if (!ErrorLog.equal(recalculated, value)) {
                        ErrorLog.log("Recalculated value does not equal cached one: cached=" + value + ", recalculated=" + recalculated);
                    }
                }
                catch (Exception ex) {
                    ErrorLog.log(ex.toString());
                }
            }
        }
        else if (callable != null) {
            try {
                value = callable.call();
                // A loader that returns null still gets stored, so later calls hit that entry and
                // return null without calling the loader again.
                this.put(k, value);
            }
            catch (Exception ex) {
                // A failing loader is logged and null is returned; nothing is cached, so the next
                // call tries to load again.
                ErrorLog.log(ex.toString());
            }
        }
        return value;
    }
    
    public synchronized V remove(final K key) {
        final CacheEntry<V> entry = this.entries.remove(key);
        Object result = entry;
        if (!FieldAccessor.active) {
            result = null;
            if (entry != null) {
                result = entry.getValue();
            }
        }
        return (V)result;
    }
    
    public synchronized void evict(final int maxAge, final RemovalPolicy<K> removalPolicy) {
        final boolean active = FieldAccessor.active;
        final long cutoff = System.currentTimeMillis() - maxAge;
        if (!active) {
            // Iterates over a copy of the key set so entries can be removed from the map inside
            // the loop.
            for (final K key : new HashSet<K>(this.entries.keySet())) {
                final long lastAccess = this.entries.get(key).getLastAccess();
                // An entry goes only if it is idle past the cutoff and the policy agrees; with
                // maxAge 60000, entries last touched more than a minute ago are candidates.
                if (lastAccess < cutoff && removalPolicy.shouldRemove(key)) {
                    this.entries.remove(key);
                }
            }
            // once the map grows past a tenth of a bounded capacity, trim it to half the capacity
            if (this.capacity != Integer.MAX_VALUE && this.entries.size() > this.capacity / 10) {
                // With capacity 1000, trimming starts above 100 entries but removes nothing until
                // more than 500 remain; entries then go in HashMap iteration order, not by age,
                // until 500 are left.
                final int target = this.capacity / 2;
                for (final K next : new HashSet<K>(this.entries.keySet())) {
                    if (this.entries.size() <= target) {
                        break;
                    }
                    this.entries.remove(next);
                }
            }
        }
        if (ExceptionCauses.counter != 0) {
            FieldAccessor.active = !active;
        }
    }
    
    public synchronized void evictOlderThan(final int maxAge) {
        this.evict(maxAge, this.evictor);
    }
    
    public synchronized void clear() {
        this.entries.clear();
    }
}
