package jutils.opt;

/**
 * Decides whether an idle cache entry may be dropped.
 */
public interface RemovalPolicy<K> {

	boolean shouldRemove(K key);
}
