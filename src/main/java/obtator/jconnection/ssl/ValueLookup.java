package obtator.jconnection.ssl;

/**
 * Finds the value shown for a key of a certificate view; null when the certificate has none.
 */
public interface ValueLookup<K, V> {
   V lookup(Object key);
}
