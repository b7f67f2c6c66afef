package jfix;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import jclient.selectmenu.MenuItemSource;

import jutils.ErrorLog;

/**
 * Security definition decoded from a tagged message; EXCLUDED_TAGS lists exactly the tags this
 * constructor reads.
 */
public class SecurityDefinition extends ServerEntry implements MenuItemSource {
  public static final int SYMBOL_TAG = 55;
  public static final String FIELD_SEPARATOR = ";";

  private String symbol;
  private final InstrumentDetails secType;
  private final String exchange;
  private final String tradingClass;
  private final int conId;
  private final String secId;
  private final String secIdSource;
  private String alias;

  public static final Set<String> EXCLUDED_TAGS = new HashSet<String>(Arrays.asList(
      "55", "167", "306", "6453", "6008", "6070", "6454", "6503", "6997", "6994", "6993"
  ));

  /** Tags of the expiry lists (yyyyMMdd, FIELD_SEPARATOR separated): all, default and active ones. */
  public static final int EXPIRIES_TAG = 6997;
  public static final int DEFAULT_EXPIRIES_TAG = 6994;
  public static final int ACTIVE_EXPIRIES_TAG = 6993;

  private final List<String> expiryNames;
  private final List<String> defaultExpiryNames;
  private final List<String> activeExpiryNames;

  public String getSymbol() {
    return symbol;
  }

  public InstrumentDetails getSecType() {
    return secType;
  }

  public String getExchange() {
    return exchange;
  }

  public String getTradingClass() {
    return tradingClass;
  }

  public int getConId() {
    return conId;
  }

  public String getSecId() {
    return secId;
  }

  public String getSecIdSource() {
    return secIdSource;
  }

  @Override
  public String getAlias() {
    return alias;
  }

  @Override
  public String getLabel() {
    return null;
  }

  /**
   * When ServerEntry.DEBUG is set, symbol stays null and the type is always DEFAULT. Exchange is
   * upper-cased, and it, secId, secIdSource and alias become "" when absent. tradingClass may stay
   * null.
   */
  public SecurityDefinition(TextCodec msg) {
    if (!ServerEntry.DEBUG) {
      symbol = msg.getString(SYMBOL_TAG);
      if (msg.containsKey(167)) {
        this.secType = InstrumentDetails.fromFixValue(msg.getString(167));
      }
      else {
        // no security type tag in the message
        this.secType = InstrumentDetails.DEFAULT;
      }
    }
    else {
      this.secType = InstrumentDetails.DEFAULT;
    }
    exchange = ErrorLog.nullToEmpty(msg.getString(306)).toUpperCase();
    tradingClass = msg.getString(6453);
    conId = msg.getInt(6008);
    secId = ErrorLog.nullToEmpty(msg.getString(6070));
    secIdSource = ErrorLog.nullToEmpty(msg.getString(6454));
    alias = ErrorLog.nullToEmpty(msg.getString(6503));
    expiryNames = namesOf(msg, EXPIRIES_TAG);
    defaultExpiryNames = namesOf(msg, DEFAULT_EXPIRIES_TAG);
    activeExpiryNames = namesOf(msg, ACTIVE_EXPIRIES_TAG);
  }

  /** The names in the tag, or null when the message has no such tag. */
  private static List<String> namesOf(TextCodec msg, int tag) {
    String value = msg.getString(tag);
    return value == null ? null : ErrorLog.split(value, FIELD_SEPARATOR);
  }

  /** Every expiry of the definition, or null when the server sent no list. */
  public List<String> getExpiryNames() {
    return expiryNames;
  }

  /** The expiries shown when no list of all expiries was sent; null when absent. */
  public List<String> getDefaultExpiryNames() {
    return defaultExpiryNames;
  }

  /** The expiries that already have contracts; null when absent. */
  public List<String> getActiveExpiryNames() {
    return activeExpiryNames;
  }


}
