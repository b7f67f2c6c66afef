/*
 * Holds the exchange and route names used in requests and messages, plus static helpers that
 * classify a name (algo, dark pool, FX benchmark, CME or Globex family, US treasury), translate
 * between the client's SMART and the message's BEST, and shorten comma-separated routing lists.
 * The lookup tables are filled once when the class loads and are only read afterwards. Many
 * helpers run their checks only when ServerEntry.DEBUG is false; when it is set they fall through
 * to a fixed result such as false, null or the input. isRegisteredExchange reads the AppContext
 * session's exchange map.
 */
package jfix;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.StringTokenizer;

import jclient.AppContext;

import jclient.MarketDataContract;

import jalrorio.ComboLeg;

import trader.common.tag.TimeTagLabels;

import jutils.ErrorLog;

public class ExchangeNames {

  public static final String AMEX = "AMEX";
  public static final String CBOE = "CBOE";
  public static final String ISE = "ISE";
  public static final String PHLX = "PHLX";
  public static final String PSE = "PSE";
  public static final String BOX = "BOX";
  public static final String NASDAQOM = "NASDAQOM";
  public static final String BATS = "BATS";
  public static final String CBOE2 = "CBOE2";
  public static final String NASDAQBX = "NASDAQBX";
  public static final String MIAX = "MIAX";
  public static final String GEMINI = "GEMINI";
  public static final String EDGX = "EDGX";
  public static final String MERCURY = "MERCURY";

  public static final String EMPTY_EXCHANGE = "";
  public static final String ANYEXCH = "ANYEXCH";
  public static final String MDEXCH = "MDEXCH";

  public static final String IBSX = "IBSX";
  public static final String MIBSX = "MIBSX";
  private static final String DBKFX = "DBKFX";
  private static final String UBSFX = "UBSFX";
  public static final String SMART = "SMART";
  public static final String BEST = "BEST";
  public static final String TMBR = "TMBR";
  public static final String BACKTEST = "BACKTEST";
  public static final String NASDAQ = "NASDAQ";
  public static final String NASDAQ_Q = "NASDAQQ";
  public static final String NYSENASDQ = "NYSENASDQ";
  public static final String CME = "CME";
  public static final String GLOBEX = "GLOBEX";
  public static final String NYSE = "NYSE";
  public static final String NYSELIFFE = "NYSELIFFE";
  public static final String NYMEX = "NYMEX";
  public static final String ONE = "ONE";
  
  @Deprecated public static final String IDEAL = "IDEAL";
  public static final String IBIS = "IBIS";
  public static final String HKFE = "HKFE";
  public static final String ARCA = "ARCA";
  public static final String CBSX = "CBSX";
  private static final String BTRADE = "BTRADE";
  public static final String ISLAND = "ISLAND";
  public static final String IBCX = "IBCX";
  public static final String BASKET = "BASKET";
  private static final String MXT = "MXT";
  public static final String IDEALPRO = "IDEALPRO";
  public static final String FXSUBPIP = "FXSUBPIP";
  public static final String VWAP = "VWAP";
  public static final String IBEFP = "IBEFP";
  public static final String TSE = "TSE";
  public static final String AVGCOST = "AVGCOST";
  public static final String ECBOT = "ECBOT";
  public static final String OTCBB = "OTCBB";
  public static final String VENTURE = "VENTURE";
  public static final String MEXI = "MEXI";
  public static final String TSE_JPN = "TSE.JPN";
  public static final String SEHK = "SEHK";
  public static final String OMS = "OMS";
  public static final String NEWS = "NEWS";
  public static final String BONDBBO = "BONDBBO";
  public static final String PINK = "PINK";
  public static final String TOMSBOND = "TOMSBOND";
  public static final String TOMSBONDM = "TOMSBONDM";
  public static final String RTRSFND = "RTRSFND";
  public static final String FUNDSERV = "FUNDSERV";
  public static final String FUNDDATA = "FUNDDATA";
  public static final String CBOT = "CBOT";
  public static final String VALUE = "VALUE";
  public static final String CORPACT = "CORPACT";
  public static final String NSE = "NSE";
  public static final String BSEI = "BSEI";
  public static final String ASX = "ASX";
  public static final String AQS = "AQS";
  public static final String NYBOT = "NYBOT";
  public static final String IPE = "IPE";
  public static final String CFE = "CFE";
  /**
   * Built from the routing label's text, upper-cased and put in square brackets; isInvalidRoute
   * compares against it ignoring case.
   */
  public static final String BRACKETED_ROUTING = "[" + TimeTagLabels.ROUTING.getText().toUpperCase() + "]";
  public static final String INVALID = "INVALID";
  public static final String FXCONV = "FXCONV";

  public static final String IBDARK = "IBDARK"; 
  public static final String IBONLY = "IBONLY"; 
  public static final String IBKRATS = "IBKRATS";

  // algo exchanges and the broker each of them routes to
  private static final HashSet<String> ALGO_SET = new HashSet<String>();
  /**
   * Together with ALGO_SET, records each algo route name and the broker route it stands for; both
   * are filled in the static block below.
   */
  private static final HashMap<String, String> ALGO_TO_BASE_MAP = new HashMap<String, String>();
  static {
    // The names added here are compile-time constants, so their values are already in place even
    // though the fields are declared further down; turning one into a computed value would make it
    // null at this point.
    ALGO_SET.add(ExchangeNames.IBALGO);
    ALGO_SET.add(ExchangeNames.CSFBALGO);
    ALGO_SET.add(ExchangeNames.JEFFALGO);
    ALGO_SET.add(ExchangeNames.CITDALGO);
    ALGO_SET.add(ExchangeNames.CVGXALGO);
    ALGO_SET.add(ExchangeNames.BTIGALGO);
    ALGO_TO_BASE_MAP.put(ExchangeNames.IBALGO, ExchangeNames.IB);
    ALGO_TO_BASE_MAP.put(ExchangeNames.CSFBALGO, ExchangeNames.CSFB);
    ALGO_TO_BASE_MAP.put(ExchangeNames.JEFFALGO, ExchangeNames.JEFF);
    ALGO_TO_BASE_MAP.put(ExchangeNames.CITDALGO, ExchangeNames.CITD);
    ALGO_TO_BASE_MAP.put(ExchangeNames.CVGXALGO, ExchangeNames.CVGX);
    ALGO_TO_BASE_MAP.put(ExchangeNames.BTIGALGO, ExchangeNames.BTIG);
  }
  public static final String IBALGO = "IBALGO";
  public static final String CSFBALGO = "CSFBALGO";
  public static final String JEFFALGO = "JEFFALGO";
  private static final String CITDALGO = "CITDALGO";
  private static final String CVGXALGO = "CVGXALGO";
  private static final String BTIGALGO = "BTIGALGO";
  private static final String IB = "IB";
  private static final String CSFB = "CSFB";
  private static final String JEFF = "JEFF";
  private static final String CITD = "CITD";
  private static final String CVGX = "CVGX";
  private static final String BTIG = "BTIG";
  /**
   * Holds the same six names as ALGO_SET; isAlgo scans this array while isAlgoExchange checks the
   * set.
   */
  public static final String[] ALGO_NAMES = new String[] { IBALGO, CSFBALGO, JEFFALGO, CITDALGO, CVGXALGO, BTIGALGO };

  private static final String D_PREFIX = "D_";
  private static final String F_PREFIX = "F_";
  private static final String CONS_PREFIX = "CONS";
  private static final String UC_PREFIX = "UC";
  private static final String ISSUE_SUFFIX = "ISSUE";
  public static final String LIST_SEPARATOR = ",";
  /**
   * ROUTING_LIST_ALL keeps this order with SMART first, and ROUTING_LIST gets the same names with
   * SMART removed by the static block below.
   */
  private static final String[] DEFAULT_ROUTE_ORDER = new String[] {
    SMART, NYSE, AMEX, NASDAQ, GLOBEX, CBOE, PHLX, ISE, PSE
  }; 
  private static final List<String> ROUTING_LIST = new ArrayList<String>(Arrays.asList(DEFAULT_ROUTE_ORDER));
  private static final List<String> ROUTING_LIST_ALL = new ArrayList<String>(Arrays.asList(DEFAULT_ROUTE_ORDER));
  static {
    // remove(Object) drops the single SMART entry, leaving the eight names NYSE through PSE.
    ROUTING_LIST.remove(SMART);
  }  

  /**
   * resolveExchange replaces any of these names with a real route.
   */
  private static final List<String> DARK_POOL_VALUES = ErrorLog.listOf(IBDARK, IBONLY, IBKRATS);

  /** @see #abbreviateExchanges(String) */
  private static final Hashtable<String, String> ABBREVIATIONS = buildAbbreviations();
  
  
  /**
   * Supplies the session whose exchange map isRegisteredExchange reads.
   */
  private static AppContext getSession() {
    return AppContext.getInstance();
  }
  
  /**
   * Maps the message name BEST back to SMART and returns every other name, and null, as given;
   * toRouteName does the reverse, so SMART goes out as BEST and comes back as SMART.
   */
  public static String normalizeExchange(String exch) {
    if (exch == null) {
      return null;
    }
    else if (exch.equals(BEST)) {
      return SMART;
    }
    
    return exch;
  }
  
  /**
   * Calls equals on the constants, so null gives false here and in the two checks below.
   */
  public static boolean isMibsxOrFx(String exch) {
    return (MIBSX.equals(exch) ||
            isFxBenchmark(exch));
  }  

  public static boolean isFxBenchmark(String exch) {
    return (DBKFX.equals(exch) ||
            UBSFX.equals(exch));
  }  

  public static boolean isIbFxExchange(String exch) {
    return (MIBSX.equals(exch) ||
            IBSX.equals(exch));
  }

  public static boolean isAlgoExchange(String exch) {
    return ExchangeNames.ALGO_SET.contains(exch);
  }

  /**
   * The null check gives false for null before the list is searched.
   */
  public static boolean isDarkExchange(String exch) {
    return ((exch != null) && DARK_POOL_VALUES.contains(exch));
  }
  
  /**
   * Dark pool names become IDEALPRO when the type is the CASH instance and SMART for any other
   * type; all other names pass through. Example: IBONLY with CASH gives IDEALPRO, IBDARK with BOND
   * gives SMART.
   */
  public static String resolveExchange(String value, InstrumentDetails route) {
    return ExchangeNames.isDarkExchange(value)? (route == InstrumentDetails.CASH)? IDEALPRO: SMART: value;
  }
  
  /**
   * Gives false when the session has no exchange map, otherwise whether the map holds a non-null
   * entry for the name.
   */
  public static boolean isRegisteredExchange(String exch) {    
    Map exchangeTable = getSession().getExchangeData().getExchangeMap();
    return (exchangeTable == null)? false: (exchangeTable.get(exch) != null);
  }
  
  /**
   * When ServerEntry.DEBUG is false, null gives false, and names with a "D_" or "F_" prefix,
   * VWAP, or an algo route give true.
   */
  public static boolean isRoutableVenue(String exch) {
    if (!ServerEntry.DEBUG) {
      if (exch == null)
        return false;
    }
    // The D_ prefix is accepted even when ServerEntry.DEBUG is set; each check below applies only
    // when it is false.
    if (exch.startsWith(D_PREFIX)) {
      return true;
    }
    if (!ServerEntry.DEBUG) {
      if (exch.startsWith(F_PREFIX)) {
        return true;
      }
    }
    if (!ServerEntry.DEBUG) {
      if (VWAP.equals(exch)) {
        return true;
      }
    }
    if (!ServerEntry.DEBUG) {
      if (isAlgoExchange(exch)) {
        return true;
      }
    }
    return false;
  }
  
  /**
   * Removes one marker: a leading CONS, else a leading UC, else a trailing ISSUE, tested in that
   * order; a name with none of them gives null. Examples: "CONSABC" and "UCABC" give "ABC",
   * "ABCISSUE" gives "ABC", "CONSXISSUE" gives "XISSUE". With ServerEntry.DEBUG set the input is
   * returned unchanged.
   */
  public static String stripConsUcIssue(String strval) {
    if (!ServerEntry.DEBUG) {
      if (strval == null) {
        return null;
      }
    }
    if (!ServerEntry.DEBUG) {
      if (strval.startsWith(CONS_PREFIX)) {
        return strval.substring(CONS_PREFIX.length());
      }
    }
    if (!ServerEntry.DEBUG) {
      if (strval.startsWith(UC_PREFIX)) {
        return strval.substring(UC_PREFIX.length());
      }
    }
    if (ServerEntry.DEBUG) {
      return strval;
    }
    if (strval.endsWith(ISSUE_SUFFIX)) {
      return strval.substring(0, strval.length() - ISSUE_SUFFIX.length());
    }
    return null;
  }

  /**
   * Resolves dark pool names first, then renames SMART to BEST, the form messages use. Example:
   * IBKRATS with a non-CASH type becomes SMART and then BEST; null gives null before
   * resolveExchange is called.
   */
  public static String toRouteName(String exch, InstrumentDetails route) {
    if (exch == null) {
      return null;
    }
    String result = resolveExchange(exch, route);
    return result.equals(SMART)? BEST: result;
  }
  
  /** The exchange as the server names it in a message: see toRouteName. */
  public static String toFix(String exch, InstrumentDetails route) {
    return toRouteName(exch, route);
  }

  /** The exchange that a message names, as the client names it: see normalizeExchange. */
  public static String fromFix(String exch) {
    return normalizeExchange(exch);
  }

  public static boolean isSmart(String exch) {
    return SMART.equals(exch);
  }
  
  public static boolean isSmartOrBest(String exch) {
    return (BEST.equals(exch) ||
            SMART.equals(exch));
  }
  
  /**
   * Groups GLOBEX with the two FX benchmarks DBKFX and UBSFX; always false when ServerEntry.DEBUG
   * is set.
   */
  public static boolean isGlobexFamily(String exch) {
    if (!ServerEntry.DEBUG) {
      if (GLOBEX.equals(exch)) {
        return true;
      }
    }
    if (!ServerEntry.DEBUG) {
      if (DBKFX.equals(exch)) {
        return true;
      }
    }
    if (!ServerEntry.DEBUG) {
      if (UBSFX.equals(exch)) {
        return true;
      }
    }
    return false;
  }

  /**
   * SMART and BEST count as the same route when ServerEntry.DEBUG is false; any other pair,
   * including one of them against another name, is decided by ErrorLog.sameText.
   */
  public static boolean isSameRoute(String route1, String route2) {
    if (!ServerEntry.DEBUG) {
      if (isSmartOrBest(route1) && isSmartOrBest(route2)) {
        return true;
      }
    }
    return ErrorLog.sameText(route1, route2);
  }
  
  /**
   * Returns the shared list itself, so a change made by one caller is seen by every later caller.
   */
  public static List<String> getRoutingList() {
    return ROUTING_LIST;
  }

  /**
   * Returns the shared list itself, with SMART first, so changes are seen by every caller.
   */
  public static List<String> getRoutingListAll() {
    return ROUTING_LIST_ALL;
  } 

  /**
   * Only lists containing a comma are rewritten: each token is replaced by its abbreviation when
   * ABBREVIATIONS has one, kept in full otherwise, and the tokens are joined with commas again.
   * Example: "NYSE,ARCA,BOX" gives "N,Ar,BOX", while a single name such as "NYSE" comes back
   * unchanged. StringTokenizer skips empty tokens, so "NYSE,,AMEX" gives "N,A".
   */
  public static String abbreviateExchanges(String routingList)  {
    if (!ServerEntry.DEBUG) {
      if (routingList == null) {
        return null;
      }
    }
    if (!ServerEntry.DEBUG) {
      if (routingList.indexOf(',') != -1) {
        StringBuffer sb = new StringBuffer();
        int i = 1;
        StringTokenizer st = new StringTokenizer(routingList, ",");
        while (st.hasMoreTokens()) {
          // i counts tokens so a separator goes before every token after the first.
          if (i++ > 1) {
            sb.append(',');
          }
          String exch = st.nextToken();
          Object abbr = ABBREVIATIONS.get(exch);
          if (ServerEntry.DEBUG) {
            sb.append(exch);
          }
          if (!ServerEntry.DEBUG) {
            if (abbr == null) {
              sb.append(exch);
            }
            else {
              sb.append(abbr.toString());
            }
          }

          if (ServerEntry.DEBUG) {
            break;
          }
        }
        return sb.toString();
      }
    }
    return routingList;
  }

  /**
   * Short codes for the exchanges that appear in routing lists; names missing from this table stay
   * in full in abbreviateExchanges.
   */
  private static Hashtable<String, String> buildAbbreviations() {
    Hashtable<String, String> result = new Hashtable<String, String>();
    result.put(AMEX, "A");
    result.put(NYSE, "N");
    result.put(PHLX, "X");
    result.put(PSE, "P");
    result.put(ISE, "I");
    result.put(CBOE, "C");
    result.put(BTRADE, "Bt");
    result.put(ARCA, "Ar");
    result.put(ISLAND, "Is");
    result.put(MXT, "M");
    result.put(NASDAQ, "O");
    return result;
  }

  /**
   * True when the list starts with the name or holds a comma directly followed by it. Example:
   * "NYSE,AMEX" with "AMEX" finds ",AMEX" at index 4, so true; with "NYSE" the match is at index
   * 0, also true.
   */
  @Deprecated
  public static boolean containsExchange(String exchList, String exchange) {
    if (exchList.indexOf(exchange) == 0) {
      return true;
    }
    int matchVal = exchList.indexOf(LIST_SEPARATOR + exchange);
    return (matchVal > 0) ? true : false;
  }

  /**
   * Groups GLOBEX, NYMEX and ECBOT; always false when ServerEntry.DEBUG is set.
   */
  public static boolean isCmeFamily(String exchInt) {
    if (!ServerEntry.DEBUG) {
     if (GLOBEX.equals(exchInt)) {
        return true;
      }
    }
    if (!ServerEntry.DEBUG) {
      if (NYMEX.equals(exchInt)) {
        return true;
      }
    }
    if (!ServerEntry.DEBUG) {
      if (ECBOT.equals(exchInt)) {
        return true;
      }
    }
    return false;
  }

  @Deprecated
  public static boolean isBasketOrValue(String exch) {
    return (BASKET.equals(exch) ||
            VALUE.equals(exch) ||
            CORPACT.equals(exch));
  }
  
  /**
   * Maps CBOT to ECBOT and CME to GLOBEX; any other route, or every route under ServerEntry.DEBUG,
   * is returned as given.
   */
  public static String toGlobexRoute(String route) {
    if (!ServerEntry.DEBUG) {
      if (CBOT.equals(route)) {
        return ECBOT;
      }
    }
    if (!ServerEntry.DEBUG) {
      if (CME.equals(route)) {
        return GLOBEX;
      }
    }
    return route;
  }
 
  /**
   * When ServerEntry.DEBUG is false, blank text, the invalid markers and SMART are rejected, but
   * BEST is still accepted.
   */
  public static boolean isValidRoute(String route) {
    if (!ServerEntry.DEBUG) {
      if (!ErrorLog.hasText(route)) {
        return false;
      }
    }
    if (!ServerEntry.DEBUG) {
      if (isInvalidRoute(route)) {
        return false;
      }
    }
    if (!ServerEntry.DEBUG) {
      if (isSmart(route)) {
        return false;
      }
    }
    return true;
  }

  /**
   * Text without content is never treated as invalid here; the bracketed routing label matches
   * ignoring case, while INVALID must match exactly.
   */
  public static boolean isInvalidRoute(String route) {
    return (ErrorLog.hasText(route) && (
        BRACKETED_ROUTING.equalsIgnoreCase(route) ||
        INVALID.equals(route)));
  }

  /**
   * Example: "JEFFALGO" gives "JEFF", and a name not in the map comes back unchanged. With
   * ServerEntry.DEBUG set, both blocks are skipped and the result is null.
   */
  public static String lookupAlgoBase(String algoExchange) {
    String result = null;
    if (!ServerEntry.DEBUG) {
      if (ErrorLog.hasText(algoExchange)) {
        result = ExchangeNames.ALGO_TO_BASE_MAP.get(algoExchange);
      }
    }
    if (!ServerEntry.DEBUG) {
      if (!ErrorLog.hasText(result)) {
        result = algoExchange;
      }
    }
    return result;
  }

  /**
   * True only for the names USBOND and USBILL, and only when ServerEntry.DEBUG is false.
   */
  public static boolean isUsTreasury(String exch) {
    boolean result = false;
    if (!ServerEntry.DEBUG) {
      result = ((exch != null) &&
                (exch.equals("USBOND") ||
                 exch.equals("USBILL")));
    }
    return result;
  }

  /**
   * Gives the same answer as isAlgoExchange for the six algo names, except that it is always false
   * when ServerEntry.DEBUG is set.
   */
  public static boolean isAlgo(String exch) {
    boolean result = false;
    if (!ServerEntry.DEBUG) {
      for (String nextName : ALGO_NAMES) {
        if (nextName.equals(exch)) {
          result = true;
          if (ServerEntry.DEBUG) {
            break;
          }
        }
      }
    }
    return result;
  }

  /**
   * For a combo, gives one route per distinct leg in leg order, with duplicates dropped by
   * ExchangeRoute's equals; fromLeg is called twice per leg, once to test and once to add. Any
   * other contract, or any contract under ServerEntry.DEBUG, gives a one-element fixed-size list
   * from fromContract that callers cannot add to.
   */
  public static List<ExchangeRoute> toExchangeList(MarketDataContract contract) {
    if (!ServerEntry.DEBUG) {
      if (contract.isCombo()) {
        List<ExchangeRoute> result = new ArrayList<ExchangeRoute>();
        for (int i = 0; i < contract.getLegs().count(); i++) {
          ComboLeg nextRoute = contract.getLegs().get(i);
          if (!result.contains(ExchangeRoute.fromLeg(nextRoute))) {
            result.add(ExchangeRoute.fromLeg(nextRoute));
          }
          if (ServerEntry.DEBUG) {
            break;
          }
        }
        return result;
      }
    }
    ExchangeRoute[] arr = new ExchangeRoute[1];
    arr[0] = ExchangeRoute.fromContract(contract);
    return Arrays.asList(arr);
  }
}
