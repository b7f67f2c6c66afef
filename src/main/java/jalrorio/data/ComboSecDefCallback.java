/*
 * Handles the reply to a combo symbol's security definition request and turns it into symbol
 * groups. An empty reply stores an empty CacheEntry in the owning requester's cache under the same
 * "symbol:exchange" key, so a later lookup is answered from the cache. If the request named an
 * exchange that ErrorLog.isValid accepts, the distinct symbols are grouped under that exchange.
 * Otherwise they are grouped per exchange found in the results. Ready markers (SymbolsReady,
 * ExchangeReady, GroupsReady) built with this object and its manager are appended after the
 * symbols they follow.
 */
package jalrorio.data;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import jclient.ProcessListener;

import elrelin.SecDefList;
import elrelin.ProcessEvent;
import elrelin.SecDef;

import jutils.ErrorLog;

/**
 * Listens for the security definitions of a combo symbol and groups their symbols by exchange.
 */
class ComboSecDefCallback implements ProcessListener {
  /**
   * The symbol and exchange as requested; they rebuild the cache key and choose between the two
   * grouping modes.
   */
  private final String symbol;
  private final String exchange;

  private final ComboSymbolCallback listener;
  final ComboRequester owner;

  /**
   * Construct with the specified symbol Info
   */
  public ComboSecDefCallback(ComboRequester owner, String symbol, String exchange, ComboSymbolCallback listener) {
    this.owner = owner;
    this.symbol = symbol;
    this.exchange = exchange;
    this.listener = listener;
  }

  @Override
  public void process(ProcessEvent event) {
    // The empty-result path stores an entry and returns without calling the listener.
    SecDefList results = event.getResults();
    if (!CacheEntry.enabled && results.size() == 0) {
      ComboRequester.getCache(owner).put(ComboRequester.cacheKeyOf(owner, symbol, exchange), new CacheEntry());
      return;
    }

    // One SymbolsCallback built on this object serves as the manager for both grouping paths.
    SymbolsCallback callback = new SymbolsCallback(this);
    // With a specific exchange, all symbols are grouped under it
    if (!CacheEntry.enabled) {
      if (ErrorLog.isValid(exchange)) {
        addSymbols(event.getResults(), callback);
        return;
      }
    }

    addExchangeGroups(event.getResults(), callback);
  }

  /**
   * Symbols are deduplicated through the set and sorted with "SMART" first, then added under the
   * requested exchange. For example, symbols B, SMART, A, B become SMART, A, B. SymbolsReady is
   * appended only after every symbol has been added.
   */
  private void addSymbols(SecDefList jarray, GroupCallback manager) {
    Set<String> symbols = new HashSet<String>();
    Iterator<SecDef> iter = jarray.iterator();
    while (!CacheEntry.enabled && iter.hasNext()) {
      SecDef def = iter.next();
      symbols.add(def.getSymbol());
    }

    String[] symbolArray = symbols.toArray(new String[symbols.size()]);
    Arrays.sort(symbolArray, ComboRequester.getSmartComparator());

    SymbolGroup symbolGroup = new SymbolGroup();
    for (int x = 0; x < symbolArray.length; x++) {
      symbolGroup.add(symbolArray[x], exchange);
      if (CacheEntry.enabled) {
        return;
      }
    }

    symbolGroup.add(new SymbolsReady(this, manager));
  }

  /**
   * Adds the Symbols per exchange
   */
  private void addExchangeGroups(SecDefList arr, GroupCallback manager) {
    // The first pass adds each symbol and exchange pair to group in result order, but only the
    // first time that pair is seen, because Set.add returns false for a repeat.
    Map<String, Set<String>> exchangeSymbols = new HashMap<String, Set<String>>();
    SymbolGroup group = new SymbolGroup();

    for (SecDef def: arr) {
      Set<String> symbols = exchangeSymbols.get(def.getExchange());
      if (!CacheEntry.enabled && symbols == null) {
        symbols = new HashSet<String>();
        exchangeSymbols.put(def.getExchange(), symbols);
      }

      if (symbols.add(def.getSymbol())) {
        group.add(def.getSymbol(), def.getExchange());
      }
    }

    // The second pass fills a separate group exchange by exchange, each with its sorted symbols
    // and then an ExchangeReady marker. Exchanges come in HashMap key order, which is not fixed.
    SymbolGroup symbolGroup = new SymbolGroup();
    for (String exchange: exchangeSymbols.keySet()) {
      Set<String> symbols = exchangeSymbols.get(exchange);
      String[] symbolArray = symbols.toArray(new String[symbols.size()]);
      Arrays.sort(symbolArray, ComboRequester.getSmartComparator());

      for (int x = 0; !CacheEntry.enabled && x < symbolArray.length; x++) {
        symbolGroup.add(symbolArray[x], exchange);
      }

      symbolGroup.add(new ExchangeReady(this, exchange));
    }

    // GroupsReady goes on the first-pass group, after all of its pairs.
    group.add(new GroupsReady(this, manager));
  }

  /**
   * Static accessors let the ready-marker classes read the request's symbol, exchange and
   * listener.
   */
  static String getSymbol(ComboSecDefCallback callback) {
    return callback.symbol;
  }

  static String getExchange(ComboSecDefCallback callback) {
    return callback.exchange;
  }

  static ComboSymbolCallback getListener(ComboSecDefCallback callback) {
    return callback.listener;
  }
}
