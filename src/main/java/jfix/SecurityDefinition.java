package jfix;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import jclient.selectmenu.MenuItemSource;

import jutils.ErrorLog;

/**
 * Security definition decoded from a tagged message; EXCLUDED_TAGS lists exactly the tags this
 * constructor reads.
 */
public class SecurityDefinition extends DesktopEntry implements MenuItemSource {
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
      "55", "167", "306", "6453", "6008", "6070", "6454", "6503"
  ));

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
   * When DesktopEntry.DEBUG is set, symbol stays null and the type is always DEFAULT. Exchange is
   * upper-cased, and it, secId, secIdSource and alias become "" when absent. tradingClass may stay
   * null.
   */
  public SecurityDefinition(TextCodec msg) {
    if (!DesktopEntry.DEBUG) {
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
  }


}
