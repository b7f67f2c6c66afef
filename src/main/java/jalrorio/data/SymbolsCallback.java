package jalrorio.data;

import java.util.ArrayList;
import java.util.List;

/**
 * Collects the combo symbols of a symbol as "symbol@exchange", caches them and hands the entry
 * to the listener.
 */
final class SymbolsCallback implements GroupCallback {
  private final ComboSecDefCallback owner;
  private final List<String> definitions = new ArrayList<String>();

  SymbolsCallback(ComboSecDefCallback owner) {
    this.owner = owner;
  }

  @Override
  public void onSymbols(String exchange, List<String> symbols) {
    for (String symbol : symbols) {
      definitions.add(symbol + "@" + exchange);
    }
  }

  @SuppressWarnings("unchecked")
  @Override
  public void onComplete() {
    String symbol = ComboSecDefCallback.getSymbol(owner);
    CacheEntry entry = new CacheEntry(definitions);
    ComboRequester.getCache(owner.owner).put(
        ComboRequester.cacheKeyOf(owner.owner, symbol, ComboSecDefCallback.getExchange(owner)), entry);
    ComboSecDefCallback.getListener(owner).onCached(symbol, entry);
  }
}
