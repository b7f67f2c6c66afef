package jfix;

import java.util.ArrayList;
import java.util.List;
import java.util.StringTokenizer;

/**
 * The one-letter codes of the order routes. The codes of the option exchanges come first, in the
 * order in which a route is preferred; their place in that order is the allocation method that
 * picks them. The letters are this client's own.
 */
public final class RouteCodes {

  /** The name of a code that stands for no route. */
  public static final String UNKNOWN_ROUTE = "???";

  /** The code of no route. */
  public static final char UNKNOWN_CODE = '?';

  /** The codes of the option exchanges, the preferred first; an allocation method is a place here. */
  public static final char[] ROUTE_CODES = { 'a', 'c', 'f', 'p', 'i', 'b' };

  private static final char[] CODES = { 'a', 'c', 'f', 'p', 'i', 'b', 'n', 'q', 'g', 's', 'j' };

  private static final String[] NAMES = {
    ExchangeNames.AMEX, ExchangeNames.CBOE, ExchangeNames.PHLX, ExchangeNames.PSE, ExchangeNames.ISE,
    ExchangeNames.BOX, ExchangeNames.NYSE, ExchangeNames.NASDAQ, ExchangeNames.GLOBEX,
    ExchangeNames.SMART, ExchangeNames.JEFFALGO
  };

  private RouteCodes() {
  }

  /** The route of the code, {@link #UNKNOWN_ROUTE} for a letter that names none. */
  public static String toRouteName(char code) {
    for (int i = 0; i < CODES.length; i++) {
      if (CODES[i] == code) {
        return NAMES[i];
      }
    }
    return UNKNOWN_ROUTE;
  }

  /** The code of the route, {@link #UNKNOWN_CODE} for a route that has none. */
  public static char toRouteCode(String route) {
    for (int i = 0; i < NAMES.length; i++) {
      if (NAMES[i].equals(route)) {
        return CODES[i];
      }
    }
    return UNKNOWN_CODE;
  }

  /**
   * The routes of a list of exchanges separated by commas, each given by its name or its code;
   * "*" stands for every route. The list is the caller's to change.
   */
  public static List<String> parseRoutes(String exchanges) {
    List<String> routes = new ArrayList<String>();
    if (exchanges == null) {
      return routes;
    }
    if ("*".equals(exchanges.trim())) {
      for (String name : NAMES) {
        routes.add(name);
      }
      return routes;
    }
    StringTokenizer tokens = new StringTokenizer(exchanges, ",");
    while (tokens.hasMoreTokens()) {
      String token = tokens.nextToken().trim();
      String route = token.length() == 1 && toRouteName(token.charAt(0)) != UNKNOWN_ROUTE ? toRouteName(token.charAt(0)) : token;
      if (route.length() > 0 && !routes.contains(route)) {
        routes.add(route);
      }
    }
    return routes;
  }

  /** The code that the allocation method picks, {@link #UNKNOWN_CODE} for a method that picks none. */
  public static char fromAllocationMethod(int method) {
    return method >= 0 && method < ROUTE_CODES.length ? ROUTE_CODES[method] : UNKNOWN_CODE;
  }

  /** The allocation method that picks the code, -1 for a code that no method picks. */
  public static int toAllocationMethod(char code) {
    for (int i = 0; i < ROUTE_CODES.length; i++) {
      if (ROUTE_CODES[i] == code) {
        return i;
      }
    }
    return -1;
  }
}
