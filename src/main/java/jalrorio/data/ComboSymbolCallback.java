package jalrorio.data;

/**
 * Receives the combo symbols found for a symbol, grouped by exchange in the cache entry.
 */
public interface ComboSymbolCallback {
  void onCached(String symbol, CacheEntry entry);
}
