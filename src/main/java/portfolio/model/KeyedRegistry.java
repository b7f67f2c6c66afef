/*
 * Fixes the value type of a Registry to RegistryEntry, leaving only the key type K open.
 */
package portfolio.model;

interface KeyedRegistry<K> extends Registry<K, RegistryEntry> {
}
