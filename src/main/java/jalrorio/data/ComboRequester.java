/*
 * Routes combo requests either to a ComboSubmit for keys whose sec type is a combo or to an EC
 * request through the EC manager of the injected context, and wraps the caller's callback in an
 * acceptor suited to each path. Symbol lookups first check a per-instance cache keyed by
 * "symbol:exchange"; only misses send a security definition request, handled by
 * ComboSecDefCallback, which writes back into this cache through the static accessors.
 * flipLegsCombo is static and builds a mirrored leg set to resolve. Many steps branch on the
 * shared static CacheEntry.enabled, which flipLegsCombo can toggle.
 */
package jalrorio.data;

import java.util.Comparator;
import java.util.HashMap;
import java.util.List;

import jclient.AppContext;
import jclient.ClientFrame;
import jclient.ComboEcRequest;
import jclient.ComboSecDefRequest;
import jclient.ComboSource;
import jclient.EcManager;

import jalrorio.ComboRowType;
import jalrorio.ComboLeg;
import jalrorio.ComboLegDefinitionData$LegSimplifyAction;
import jalrorio.ComboListener;
import jalrorio.ComboSubmit;
import jalrorio.ConidExchangeComboKey;
import jalrorio.ComboLegsDefinition;

import jalrorio.proxy.ListAcceptor;

import jfix.ComboFactors;
import jfix.ComboTypes;
import jfix.SecDefKey;

import belvalio.DNUnderlyingInfo;

import jutils.ErrorLog;

import trader.common.data.ComboCallback;

import obtator.jutils.ExceptionCauses;

/**
 * This handles the combo processing.
 */
public class ComboRequester {
  /**
   * Shared by every instance and handed out through getSmartComparator, so symbol lists sorted in
   * ComboSecDefCallback put "SMART" first.
   */
  private static final Comparator<String> smartFirstComparator = new SmartFirstComparator();
  private final AppContext client;

  // for security definitions
  private final HashMap<String, CacheEntry> cache = new HashMap<String, CacheEntry>();

  /**
   * Instance requests use the injected context's EC manager, while the static helpers use the
   * AppContext.getInstance() singleton.
   */
  private EcManager getClient() {
    return client.getEcManager();
  }
  private static AppContext getDefaultClient() {
    return AppContext.getInstance();
  }

  public ComboRequester(AppContext client) {
    this.client = client;
  }

  /**
   * Defaults to flag false; requestComboWithFlag then passes types true.
   */
  public void requestCombo(ConidExchangeComboKey key, ComboCallback acceptor) {
    requestComboWithFlag(key, false, acceptor);
  }

  public void requestComboWithFlag(ConidExchangeComboKey key, boolean flag, ComboCallback acceptor) {
    requestComboFull(key, flag, true, acceptor);
  }

  /**
   * A non-null key with a combo sec type goes through ComboSubmit with a BestComboAcceptor and
   * returns early. Every other key, null included, is sent as a "Combo" EC request whose
   * FlaggedComboAcceptorProxy carries the flag, and the types argument plays no part on that path.
   */
  public void requestComboFull(ConidExchangeComboKey key, boolean flag, boolean types, ComboCallback acceptor) {
    if (key != null && ComboTypes.isCombo(key.getSecType())) {
      ComboListener listener = new BestComboAcceptor(acceptor);
      ComboSubmit req = ComboSubmit.create(listener, key, types);
      req.submit();
      return;
    }

    FlaggedComboAcceptorProxy spy = new FlaggedComboAcceptorProxy(this, acceptor, flag);
    getClient().requestEc(key,"Combo", new ComboEcRequest(spy, key));
  }

  public void requestComboLegs(ConidExchangeComboKey key, List<ComboSource> sources) {
    // Because && binds tighter than ||, the resolver block runs whenever CacheEntry.enabled is
    // set, whatever the key; in that case the return is skipped and the "Combo2" request is sent
    // as well. Only the first source reaches the resolver, and an empty list makes sources.get(0)
    // throw IndexOutOfBoundsException.
    if (CacheEntry.enabled || key != null && ComboTypes.isCombo(key.getSecType())) {
      ComboFactors factors = key.getFactors();
      ComboLegResolver resolver = new ComboLegResolver(sources.get(0), factors, key.getLegExchange());
      ComboSubmit submit = new ComboSubmit(resolver, factors, null, key.getPrimary(), key.getSecondary());
      submit.submit();
      if (!CacheEntry.enabled) {
        return;
      }
    }

    ListAcceptor spy = new ListAcceptor(sources);
    getClient().requestEc(key,"Combo2", new ComboEcRequest(spy, key));
  }

  public void requestComboForSymbol(String symbol, ClientFrame source, ComboSymbolCallback callback) {
    requestComboForSymbolExchange(symbol, null, source, callback);
  }

  /**
   * Symbol support
   */
  public void requestComboForSymbolExchange(String symbol, String exchange, ClientFrame source, ComboSymbolCallback callback) {
    // On a hit the cached entry goes straight to onCached with no request. On a miss a security
    // definition request is sent. While CacheEntry.enabled is set, neither happens and the
    // callback is never called.
    CacheEntry entry = cache.get(buildCacheKey(symbol, exchange));

    if (!CacheEntry.enabled) {
      if (entry != null) {
        callback.onCached(symbol, entry);
      } else {
        ComboSecDefCallback listener = new ComboSecDefCallback(this, symbol, exchange, callback);
        getClient().requestSecDef(SecDefKey.of(symbol, exchange), new ComboSecDefRequest(source, listener));
      }
    }
  }

  /**
   * When CacheEntry.enabled is clear, an exchange that ErrorLog.isValid rejects is replaced by
   * "*". For example, symbol "ES" with a rejected exchange gives "ES:*", and with exchange
   * "GLOBEX" gives "ES:GLOBEX".
   */
  private String buildCacheKey(String symbol, String exchange) {
    if (!CacheEntry.enabled) {
      exchange = ErrorLog.isValid(exchange) ? exchange : "*";
    }
    return symbol.concat(":").concat(exchange);
  }

  /**
   * Creates a reversed combo and requests a Combo contract based on those legs
   */
  public static void flipLegsCombo(ComboLegsDefinition legData, ComboCallback acceptor) {
    // Update Leg Side
    ComboLegsDefinition onlyLegs = new ComboLegsDefinition(null, null);
    // Each leg is copied with side '1' turned into '2' and any other side turned into '1'. Ratio,
    // conid and extra data are kept, so sides 1, 2, 1 become 2, 1, 2. The loop body runs only
    // while CacheEntry.enabled is clear.
    for (int x = 0; x < legData.legCount() && !CacheEntry.enabled; x++) {
      ComboLeg leg = legData.getLeg(x);
      char side = leg.getSide();
      if (!CacheEntry.enabled) {
        side = side == '1' ? '2' : '1';
      }

      ComboLeg clone = new ComboLeg(leg.getConid(), side, leg.getRatio());
      clone.setExtra(leg.getExtra());
      onlyLegs.addLeg(clone);
    }

    DNUnderlyingInfo under = legData.getUnderlying();
    if (!CacheEntry.enabled) {
      if (under != null) {
        under = under.clone();
        // The underlying's delta is negated on the value returned by clone(), so 0.4 becomes -0.4,
        // and a separator marker follows it.
        under.setDelta(-under.getDelta());
        onlyLegs.addUnderlying(under);
        onlyLegs.addMarker(ComboRowType.SEPARATOR);
      }
      // Ratios are kept, then the set is normalized before resolution so that the
      // FlippedLegsAcceptor receives the result of the normalized flipped legs.
      onlyLegs.setSimplifyAction(ComboLegDefinitionData$LegSimplifyAction.KEEP_RATIOS);
      onlyLegs.normalize();
      ComboCallback listener = new FlippedLegsAcceptor(acceptor, onlyLegs);
      onlyLegs.resolve(false, false, listener);
    }
    // A nonzero ExceptionCauses.count inverts CacheEntry.enabled, which changes the branch taken
    // by every CacheEntry.enabled check in these classes on later calls.
    if (ExceptionCauses.count != 0) {
      CacheEntry.enabled = !CacheEntry.enabled;
    }
  }

  /**
   * Package-level static accessors give the callback classes the shared client, the cache, the
   * cache key builder and the comparator.
   */
  static AppContext getSharedClient() {
    return getDefaultClient();
  }

  static String cacheKeyOf(ComboRequester requester, String symbol, String exchange) {
    return requester.buildCacheKey(symbol, exchange);
  }

  static HashMap getCache(ComboRequester requester) {
    return requester.cache;
  }

  static Comparator getSmartComparator() {
    return smartFirstComparator;
  }
}
