/*
 * Static helpers that start combo orders and adjust combo contracts. Order submission builds a
 * ComboOrderRequest, fills in first and second instrument details or a second contract from the
 * given combo, records combo-to-second contract pairs in the contract cache, and sends the order
 * through the shared AppContext with the parent window wrapped in a WindowHolder. When a leg
 * contract must be resolved first, the send is deferred to a ComboWindowAcceptor registered on the
 * pending request. Other helpers test and round a combo's leg factor, scale a ComboFactors value
 * and decide whether flipping a combo is allowed.
 */
package jalrorio.data;

import jalrotor.def.AccountSpec;

import java.awt.Window;

import javax.swing.JFrame;

import jclient.AppContext;
import jclient.ComboEcCallback;
import jclient.ComboOrderRequest;
import jclient.ComboSource;
import jclient.MarketDataContract;
import jclient.PendingRequest;
import jclient.ProcessListener;

import jalrorio.ComboEc;
import jalrorio.ComboLegDefinitionData$LegSimplifyAction;
import jalrorio.ComboLegsDefinition;

import jalrorio.proxy.EcAcceptor;

import jfix.ComboFactors;
import jfix.InstrumentDetails;
import jfix.SecDefKey;

import elrelin.ResultHandler;

import feature.combo.position.PositionCheck;

import trader.common.data.ComboCallback;

import jutils.ErrorLog;

/**
 * Common utility methods for combo system.
 */
public class ComboUtils {
  /**
   * Single shared DefaultComboFactory used by submitCombo and submitComboWithFrame.
   */
  public static final ComboFactory defaultFactory = new DefaultComboFactory();

  private static AppContext getDefaultClient() {
    return AppContext.getInstance();
  }

  /**
   * Requests a combo with the default factory.
   */
  public static void submitCombo(String name, String ruleName, String exchange, Window parent, EcAcceptor acceptor) {
    // No instrument details and a first conid of 0 are passed, so only name, rule and exchange
    // describe the request.
    createComboEc(name, ruleName, exchange, parent, acceptor, defaultFactory, null, null, 0);
  }

  /**
   * The factory wraps the acceptor and window in a callback that receives the security definition
   * reply. A non-"SMART" exchange requests by the order itself as the key; "SMART" requests by the
   * rule looked up under ruleName. The method returns null in every case, so results reach the
   * caller only through the acceptor, and a null exchange makes equals throw NullPointerException.
   */
  public static ComboEc createComboEc(String name, String ruleName, String exchange, Window parent, EcAcceptor acceptor, ComboFactory factory, InstrumentDetails firstSec, InstrumentDetails secondSec, int firstConid) {
    ComboOrderRequest order = new ComboOrderRequest(name, exchange, ruleName, 0, firstSec, secondSec, firstConid);

    ComboEcCallback spy = factory.create(order, acceptor, wrapWindow(parent));
    if (!CacheEntry.enabled) {
      if (!exchange.equals("SMART")) {
        getDefaultClient().getEcManager().requestSecDef((SecDefKey) order, (ProcessListener) spy);
      } else {
        getDefaultClient().getEcManager().requestSecDef(getDefaultClient().getEcManager().getRules().getRule(ruleName), null, "ComboUtils", spy);
      }
    } else {
      getDefaultClient().getEcManager().requestSecDef((SecDefKey) order, (ProcessListener) spy);
    }

    return null;
  }

  public static void submitComboWithFrame(String account, String name, String tag, ComboSource source, JFrame parent, MarketDataContract combo) {
    submitComboWindow(account, name, tag, source, parent, defaultFactory, combo);
  }

  public static void submitComboWithFactory(String account, String name, String tag, ComboSource source, JFrame parent, ComboFactory factory) {
    submitComboWindow(account, name, tag, source, parent, factory, null);
  }

  /**
   * With a non-null combo, the chosen second contract is recorded against the combo's conid in the
   * contract cache so it can be looked up later by that conid.
   */
  public static void submitComboWindow(String account, String name, String tag, ComboSource source, Window parent, ComboFactory factory, MarketDataContract combo) {
    ContractCache cache = getDefaultClient().getEcManager().getContractCache();
    ComboOrderRequest order = new ComboOrderRequest(account, tag, name, 0);
    if (!CacheEntry.enabled) {
      if (combo != null) {
        boolean single = !combo.isCombo();

        // A linked leg supplies the second contract; single non-spread contracts use their own
        if (combo.getLinkedLeg() != null) {
          order.setSecond(combo.getLinkedLeg().getContract());
          cache.record(combo.getConid(), combo.getLinkedLeg().getContract());
        } else if (single && !combo.getSecType().isSpreadType()) {
          order.setSecond(combo.getConid());
          cache.record(combo.getConid(), combo.getConid());
        } else if (single || combo.getLegs().isNormalized()) {
          sendComboEc(combo, order, source, parent, factory);
          return;
        }

        InstrumentDetails firstType = combo.getSecType();
        // ALTERNATE_TYPE maps to FUTURE_TYPE and every other type to OPTION_TYPE. The linked-leg
        // and plain-single cases also reach this step after setting their second contract.
        firstType = firstType == InstrumentDetails.ALTERNATE_TYPE ? InstrumentDetails.FUTURE_TYPE : InstrumentDetails.OPTION_TYPE;

        order.setFirst(firstType);

        InstrumentDetails secondType;
        // A combo with no legs uses its own sec type as the second type.
        if (combo.getLegCount() == 0) {
          secondType = combo.getSecType();
        } else {
          secondType = combo.getSecondType();
        }

        order.setSecond(secondType);
      }

      // With a null combo the order goes out with only account, tag and name.
      getDefaultClient().sendCombo(source, order, wrapWindow(parent), factory);
    }
  }

  /**
   * The pending request comes from resolving the first leg's key at DEFAULT_TYPE, or, for a spread
   * type without legs, from the combo itself. When neither applies and CacheEntry.enabled is
   * clear, no callback is registered and the order is not sent.
   */
  private static void sendComboEc(MarketDataContract combo, ComboOrderRequest order, ComboSource source, Window parent, ComboFactory factory) {
    PendingRequest pending = null;
    if (!CacheEntry.enabled && combo.getLegs() != null) {
      pending = getDefaultClient().getAccounts().resolve(combo.getLegs().getLeg(0).getKey(), InstrumentDetails.DEFAULT_TYPE);
    } else if (CacheEntry.enabled || combo.getSecType().isSpreadType()) {
      pending = combo.getPending();
    }

    ComboWindowAcceptor callback = new ComboWindowAcceptor(source, order, parent, factory, combo);
    if (CacheEntry.enabled || pending != null) {
      pending.register(callback);
    }
  }

  private static ResultHandler wrapWindow(Window window) {
    return new WindowHolder(window);
  }

  /**
   * Returns <code>true</code> if the combo's leg factor is not a whole number.
   */
  public static boolean isIntegerRatio(MarketDataContract combo) {
    boolean check = combo.isCombo();
    if (!CacheEntry.enabled && check) {
      check = !ErrorLog.nearlyEquals(combo.getLegs().getFactor(), Math.round(combo.getLegs().getFactor()), .000001);
    }

    return check;

  }

  /**
   * A false result from isIntegerRatio hands the combo back unchanged. Otherwise a cloned leg set
   * gets its factor scaled by ErrorLog.roundFactor and rounded, simplification is turned off so
   * the new factor is kept, and the set is resolved to the callback.
   */
  public static void requestSimplifiedCombo(MarketDataContract combo, ComboCallback callback) {
    if (!CacheEntry.enabled && !isIntegerRatio(combo)) {
      callback.onSuccess(combo);
      return;
    }

    ComboLegsDefinition leg = combo.getLegs().clone();
    leg.setFactor(Math.round(leg.getFactor() * ErrorLog.roundFactor(leg.getFactor())));
    leg.setSimplifyAction(ComboLegDefinitionData$LegSimplifyAction.NONE);
    leg.resolve(callback, false);
  }

  /**
   * Only the first key with a positive factor is used, and zero or negative factors are skipped,
   * so there is no division by zero. For example, a factor of 6 with adjust 2 becomes 3. Which key
   * comes first depends on the order of factors.keys().
   */
  public static void adjustComboFactor(ComboFactors factors) {
    boolean found = false;
    for (String key: factors.keys()) {
      double adjust = factors.factorFor(key);
      if (adjust > 0.0) {
        double old = factors.factor();
        factors.setFactor(old / adjust);
        found = true;
        ErrorLog.log(factors + " adjusted combo factor for 'scaled' " + old + " -> " + factors.factor());
        break;
      }
    }
    if (!found) {
      ErrorLog.log(factors + " could not adjust combo factor for 'scaled'");
    }
  }

  /**
   * With CacheEntry.enabled set, the result is just whether the combo is empty. Otherwise the
   * checks run in order: an empty combo or a non-combo gives false, isFlipEnabled true gives
   * false, spreads disabled gives true, and anything else is the negation of
   * PositionCheck.allowed.
   */
  public static boolean isFlipAllowed(MarketDataContract combo, AccountSpec spec) {
    boolean allowed = MarketDataContract.isEmptyCombo(combo);
    if (CacheEntry.enabled) {
      return allowed;
    }

    if (allowed) {
      return false;
    }

    if (!combo.isCombo()) {
      return false;
    }

    if (getDefaultClient().getPreferences().isFlipEnabled()) {
      return false;
    }

    if (!getDefaultClient().getPreferences().isSpreadEnabled()) {
      return true;
    }

    return !PositionCheck.allowed(combo, spec);
  }

  /**
   * Accessors for ComboWindowAcceptor, which needs the shared client and a window wrapper.
   */
  static ResultHandler wrapWindowCopy(Window parent) {
    return wrapWindow(parent);
  }

  static AppContext getSharedClient() {
    return getDefaultClient();
  }
}
