/*
 * Tracks implied-volatility curve updates for one underlying and one expiry, and hands matching
 * curves to a subclass through apply. The constructor opens an option service with this object as
 * its request, and a quote service with an empty quote request. subscribe and desubscribe flip the
 * subscribed flag, and refresh turns that flag into action: it registers or removes this object
 * with the listener registry and switches the option service's vol curve subscription on or off.
 * Regular curves pass the matches filter before reaching apply, while close curves are applied
 * directly. destroy desubscribes and then closes both services.
 */
package app.altatec.chart;

import com.ib.jolt.ref.VolUnitConverter;
import com.ib.jolt.ref.Volatility;
import com.ib.jolt.ref.time.Expiry;
import com.ib.jolt.util.Destroyable;
import com.ib.jolt.util.Maps;
import com.ib.nia.model.data.ModelVolatility.VolCurveType;
import com.ib.nia.refstore.Channel;
import com.ib.nia.refstore.DataSource;
import com.ib.nia.service.ChainRequest;
import com.ib.nia.service.ContractRequest;
import com.ib.nia.service.OptionChainSource;
import com.ib.nia.service.OptionService;
import com.ib.nia.service.QuoteRequest;
import com.ib.nia.service.QuoteService;

import elradex.AppEnvironment;
import ia.altatec.Log;
import ia.altatec.model.UnderlyingModelView;

import java.math.BigDecimal;
import java.util.Collections;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import jclient.record.Subscribable;

import jutils.ErrorLog;

/**
 * Base vol curve subscription.
 */
abstract class AbstractVolSubscription extends ContractRequest implements Destroyable, Subscribable {
  protected final UnderlyingModelView model;
  protected final VolSubscriptionOwner owner;
  protected final VolCurveListeners listenerRegistry;
  protected final Expiry expiry;
  protected final String expiryKey;

  protected final String label;
  protected final OptionService optionService;
  protected final QuoteService quoteService;
  protected final AtomicBoolean subscribed;
  protected final AtomicBoolean active;

  protected abstract void apply(OptionChainSource opt,
      DataSource ref, Channel.Mode channelMode, VolCurveType curveType);

  /**
   * Constructor.
   *
   * @param model - underlying model
   * @param owner - combo rule.
   * @param listenerRegistry - listener registry for receiving option updates.
   * @param expiry - expiry for vol curve subscription.
   * @param label - label prefix for logging
   */
  public AbstractVolSubscription(UnderlyingModelView model, VolSubscriptionOwner owner,
      VolCurveListeners listenerRegistry, Expiry expiry, String label) {
    // The request covers exactly one contract: a singleton set holding the underlying's contract
    // id.
    super(Collections.singleton(model.getContractId()));
    this.subscribed = new AtomicBoolean();
    this.active = new AtomicBoolean();

    this.model = model;
    this.owner = owner;
    this.listenerRegistry = listenerRegistry;
    this.expiry = expiry;
    this.expiryKey = expiry.toYYYYMMDD();
    // The label joins the given prefix, the underlying symbol and the expiry key with slashes,
    // then adds "@" and the hex identity hash, so two subscriptions for the same symbol and expiry
    // log differently.
    this.label = label + "/"
        + this.model.getUnderlying().getSymbol() + "/"
        + expiryKey + "@" + Integer.toHexString(System.identityHashCode(this));

    optionService = (OptionService) AppEnvironment.getInstance().getNiaClient().service().open(this);
    quoteService = (QuoteService) AppEnvironment.getInstance().getNiaClient().service().open(
        new QuoteRequest(Collections.emptySet()));
  }

  /**
   * Destroys the quote subscription, quote registry.
   */
  @Override
  public void destroy() {
    // Desubscribing first turns off the vol curve subscription and removes the listener while both
    // services are still open.
    desubscribe();
    quoteService.close();
    optionService.close();
  }

  @Override
  public final void subscribe() {
    setSubscribed(true);
  }

  @Override
  public final void desubscribe() {
    setSubscribed(false);
  }

  @Override
  public void onVolCurve(OptionChainSource opt, ChainRequest req,
        DataSource ref, Channel.Mode channelMode) {
    if (matches(opt, ref, channelMode)) {
      // Only curves that pass matches reach apply; any other curve is logged at verbose level and
      // dropped.
      apply(opt, ref, channelMode, VolCurveType.REGULAR);
    } else {
      Log.v(this, "N/A volCurve", ref, channelMode, opt);
    }
  }

  @Override
  public void onCloseVolCurve(OptionChainSource opt) {
    // Close curves skip matches and are always applied as a backend source in backend mode with
    // the CLOSE type.
    apply(opt, DataSource.BACKEND, Channel.Mode.Backend, VolCurveType.CLOSE);
  }

  protected boolean matches(OptionChainSource opt, DataSource ref,
      Channel.Mode channelMode) {
    // All four checks must hold: opt is non-null, the channel mode equals the model's, the model
    // accepts the spec's channel for this source, and the expiries agree as yyyyMMdd strings.
    if (opt != null && channelMode == model.getChannelMode()
      && model.matchesChannel(opt.getSpec(), ref)
      && expiryKey.equals(opt.getSpec().getExpiry().toYYYYMMDD())
    ) {
      return true;
    }
    return false;
  }

  protected boolean isSubscribed() {
    return subscribed.get();
  }

  /**
   * Override to handle event.
   */
  protected void onSubscribe() {
    listenerRegistry.addListener(this);
  }

  /**
   * Override to handle event.
   */
  protected void onUnsubscribe() {
    listenerRegistry.removeListener(this);
  }

  /**
   * Sets the volatility curve to be requested from the option
   * service.
   */
  protected VolCurveType getVolCurveType() {
    // Subclasses may override this; refresh passes the same value when it turns the subscription
    // on and when it turns it off.
    return VolCurveType.REGULAR;
  }

  private void setSubscribed(boolean subscribe) {
    // The flag changes only from the opposite state, so a repeated subscribe or desubscribe does
    // nothing and does not call refresh again.
    if (subscribed.compareAndSet(!subscribe, subscribe)) {
      refresh();
    }
  }

  protected void refresh() {
    boolean isSubscribed = isSubscribed();

    // active records whether the listener and service subscription are in place, so each change of
    // state does the work once. Subscribing registers the listener before requesting the curve;
    // unsubscribing stops the request before removing the listener.
    if (active.compareAndSet(!isSubscribed, isSubscribed)) {
      Log.d(this, isSubscribed ? "subscribe" : "desubscribe");
      if (isSubscribed) {
        onSubscribe();
        optionService.setVolCurveSubscription(true, model.getContractId(),
            expiry, getVolCurveType());
      } else {
        optionService.setVolCurveSubscription(false, model.getContractId(),
            expiry, getVolCurveType());
        onUnsubscribe();
      }
    }
  }

  @Override
  public String toString() {
    return label;
  }

  protected static Map<Double, Double> buildIvMap(OptionChainSource opt) {
    // A tree map keeps the points sorted by strike. Strikes whose converted volatility is NaN are
    // left out, so an empty chain gives an empty map.
    Map<Double, Double> ivs = Maps.newTreeMap();
    for (BigDecimal strk : opt.getStrikes()) {
      final double k = strk.doubleValue();
      final double iv = toAnnualized(opt.getVolatility(k));
      if (!Double.isNaN(iv)) {
        ivs.put(k, iv);
      }
    }
    return ivs;
  }

  // converts a well defined volatility between units; NaN otherwise
  protected static double toAnnualized(double implVol) {
    // Values that are not well defined map to NaN. Others are converted from per-year units to
    // per-trading-day units.
    return ErrorLog.isWellDefined(implVol)
        ? VolUnitConverter.convert(implVol,
            Volatility.VolUnit.PerYear,
            Volatility.VolUnit.PerTradingDay)
        : Double.NaN;
  }
}
