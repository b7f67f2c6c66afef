/*
 * Builds the exchange and route choices for order entry and decides which route or allocation code
 * an order uses, reading every switch from the AppContext settings. The combo helpers fill Swing
 * combos from the configured exchange list or from config entries. Route questions all pass
 * through buildSymbolList into collectSymbolList, which gathers route names from a quote's
 * contract or scanner row and then filters them. hasSymbolCode and resolveCode build on that list,
 * and resolveCode adds the routing and allocation rules of isMarketEnabled, isAllowedFor and
 * allocationCodeFor. The class keeps no state, so each call reflects the current settings.
 */
package trader.common;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.JComboBox;

import feature.configure.ConfigEntry;
import feature.oats.dialog.ConfigComboBox;

import jclient.AppContext;
import jclient.MarketDataContract;
import jclient.Quote;

import jalrorio.MarketScannerCellProps;
import jalrorio.MarketScannerRow;

import jfa.allocations.AllocationParams;

import jfix.AllocationAccount;
import jfix.InstrumentDetails;
import jfix.RouteCodes;

import jutils.ArString;

public class ExchangeSymbols {

  public static final String EMPTY_TEXT = "";

  /**
   * Fills the combo with the configured exchanges.
   *
   * @param exchangeComboBox the combo to fill
   */
  public static void addExchanges(JComboBox exchangeComboBox) {
    addExchangeChoices(exchangeComboBox, settings().isIbExchangeShown());
  }

  /**
   * Shorthand for AppContext.getInstance(), looked up on each call so nothing is cached here.
   */
  private static final AppContext settings() {
    return AppContext.getInstance();
  }

  /**
   * Fills the combo with the configured exchanges.
   *
   * @param jcomboBox    the combo to fill
   * @param includeBlank true to put an empty entry first
   */
  public static void addExchangeChoices(JComboBox jcomboBox, boolean includeBlank) {
    // The combo is cleared first, so when the exchange list has no text it is left empty, without
    // even the blank entry.
    jcomboBox.removeAllItems();
    String symbols = AppContext.getInstance().getExchangeList();
    if (jutils.ErrorLog.hasText(symbols)) {
      StringTokenizer symbol = new StringTokenizer(symbols, ",");
      // Entries go in a fixed order: blank, IB, the default exchange, then each comma-separated
      // token. For example, list "A,B" with both flags on gives "", "IB", default, "A", "B". The
      // IB entry depends on a setting, not on includeBlank.
      if (includeBlank) {
        jcomboBox.addItem("");
      }
      if (settings().isIbExchangeShown()) {
        jcomboBox.addItem("IB");
      }
      jcomboBox.addItem(trader.common.tag.TimeTagLabels.DEFAULT_EXCHANGE.getText());
      while (symbol.hasMoreTokens()) {
        jcomboBox.addItem(symbol.nextToken());
      }
    }
  }

  /**
   * Adds exchanges configured by users
   *
   * @param jcomboBox the combo to append to
   */
  public static void addConfigItems(JComboBox jcomboBox) {
    Vector sets = AppContext.getInstance().getConfigEntries();
    if (jcomboBox instanceof ConfigComboBox) {
      // the combo keeps its own item list, which is filled only while empty
      ArString items = ((ConfigComboBox) jcomboBox).getItemSource().getItems();
      // A second call finds the list already filled and does nothing, so later config changes do
      // not reach this combo.
      if (items.isEmpty()) {
        items.addAll(sets);
        ((ConfigComboBox) jcomboBox).reload();
      }
      return;
    }
    // A plain combo is cleared and rebuilt on every call, unlike the ConfigComboBox path above.
    jcomboBox.removeAllItems();
    ConfigEntry[] entries = ConfigEntry.fromVector(sets);
    for (int i = 0; i < entries.length; i++) {
      jcomboBox.addItem(entries[i]);
    }
  }

  /**
   * Passes the scanner row from the quote's contract when there is one and null otherwise; quote,
   * exchange and flags go through unchanged, so a null quote or contract is handled in
   * collectSymbolList.
   */
  public static List<String> buildSymbolList(Quote quote, String exchange, InstrumentDetails type, boolean filterRoutes, boolean addDefaultRoute) {
    MarketScannerRow row = null;
    if (quote == null) {
      return collectSymbolList(row, exchange, type, quote, filterRoutes, addDefaultRoute);
    } else if (quote.getContract() == null) {
      return collectSymbolList(row, exchange, type, quote, filterRoutes, addDefaultRoute);
    } else if (quote.getContract().getScannerRow() != null) {
      row = quote.getContract().getScannerRow();
      return collectSymbolList(row, exchange, type, quote, filterRoutes, addDefaultRoute);
    } else {
      return collectSymbolList(row, exchange, type, quote, filterRoutes, addDefaultRoute);
    }
  }

  /**
   * Gathers route names from one of three sources, then filters and optionally extends them; the
   * result is never null. With server exchange routing on, routes come from the contract's listing
   * exchange codes, or "*" for any-exchange contracts. Otherwise they come from the route
   * provider.
   */
  public static List<String> collectSymbolList(MarketScannerRow row, String exchange, InstrumentDetails type, Quote quote,
                                               boolean filterRoutes, boolean addDefaultRoute) {
    List<String> routes = null;
    boolean byExchange = settings().getServerFeatures().isExchangeRouting();
    if (row == null) {
      // Without a scanner row the quote's own contract is the only source.
      MarketDataContract contract = quote == null ? null : quote.getContract();
      if (contract == null) {
        // no contract to take routes from; an empty list is returned below
      } else if (!byExchange) {
        routes = settings().getRouteProvider().getRoutes(exchange, type, contract.id());
      } else {
        routes = RouteCodes.parseRoutes(MarketDataContract.isAnyExchange(contract) ? "*"
          : contract.getListing().getExchangeCodes());
      }
    } else {
      MarketScannerCellProps selectedCell = row.getSelectedCell();
      if (selectedCell == null) {
        // merge the routes of all cells, without duplicates
        Iterator iterator = row.iterator();
        while (iterator.hasNext()) {
          MarketScannerCellProps stockData = (MarketScannerCellProps) iterator.next();
          MarketDataContract contract = stockData.getContract();
          List<String> cellRoutes;
          if (!byExchange) {
            cellRoutes = settings().getRouteProvider().getRoutes(exchange, stockData.getInstrumentType(), stockData.getContractId());
          } else {
            cellRoutes = RouteCodes.parseRoutes(MarketDataContract.isAnyExchange(contract) ? "*"
              : contract.getListing().getExchangeCodes());
          }
          // The first cell's list becomes the result, and later cells append only names not yet
          // present, keeping first-seen order: cells [X,Y] and [Y,Z] give [X,Y,Z].
          if (routes == null) {
            routes = cellRoutes;
          } else if (cellRoutes != null && cellRoutes.size() > 0) {
            for (int i = 0; i < cellRoutes.size(); i++) {
              String newRoute = cellRoutes.get(i).toString();
              if (!routes.contains(newRoute)) {
                routes.add(newRoute);
              }
            }
          }
        }
      } else {
        MarketDataContract contract = selectedCell.getContract();
        String exchanges = MarketDataContract.isAnyExchange(contract) ? "*"
          : contract.getListing().getExchangeCodes();
        // With one cell picked only its routes count; when exchange routing is off, the lookup
        // uses fixed "USOPT" option arguments rather than the exchange and type passed in.
        routes = byExchange
          ? RouteCodes.parseRoutes(exchanges)
          : AppContext.getInstance().getRouteProvider().getRoutes("USOPT", InstrumentDetails.OPTION_TYPE, true);
      }
    }

    // Empty when no source gave a list, so the steps below and callers can add to it and read
    // size() freely.
    if (routes == null) {
      routes = new ArrayList<String>();
    }
    String specialRoute = RouteCodes.toRouteName('j');
    // The route named for 'j' is dropped only when other routes remain and the quote either lacks
    // a routing choice or its order is locked; a list holding just that route keeps it.
    if (filterRoutes && quote != null) {
      if (routes.contains(specialRoute) && routes.size() > 1) {
        boolean keep = quote.hasRoutingChoice() && !quote.getOrder().isLocked();
        if (!keep) {
          routes.remove(specialRoute);
        }
      }
    }

    // A null quote has no defaults to read, so the list is returned as collected.
    if (addDefaultRoute) {
      if (quote == null) {
        return routes;
      }
      String defaultRoute = RouteCodes.toRouteName(quote.getDefaults().getRouteCode());
      // "???" is the shared marker for an unknown route
      if (defaultRoute != "???" && !routes.contains(defaultRoute)) {
        routes.add(defaultRoute);
      }
    }

    return routes;
  }

  /**
   * Returns a new list on each call, so callers may change it; names follow the order of codes
   * 'c', 'f', 'n', 'b'.
   */
  public static List<String> defaultSymbolCodes() {
    List<String> routing = new ArrayList<String>();
    routing.add(RouteCodes.toRouteName('c'));
    routing.add(RouteCodes.toRouteName('f'));
    routing.add(RouteCodes.toRouteName('n'));
    routing.add(RouteCodes.toRouteName('b'));
    return routing;
  }

  /**
   * True only when all six checks pass, tested left to right: not a child order, contract not
   * any-exchange and route-selectable, route selection on, manual routing set, and the quote's
   * account among the routing accounts.
   */
  public static boolean needsSpecialRouting(Quote quote) {
    return !quote.isChildOrder()
      && !MarketDataContract.isAnyExchange(quote.getContract())
      && quote.getContract().isRouteSelectable()
      && settings().isRouteSelectionEnabled()
      && quote.isManualRouting()
      && settings().getRoutingAccounts().includes(quote.getAccountId());
  }

  /**
   * Whether the pick of the combo asks for special routing: an entry other than the blank one is
   * picked.
   */
  public static boolean needsSpecialRouting(JComboBox combo) {
    Object picked = combo.getSelectedItem();
    // No selection, or an item whose text fails hasText, counts as no special routing.
    return picked != null && jutils.ErrorLog.hasText(picked.toString());
  }

  /**
   * Uses the quote's own exchange; see hasSymbolCode.
   */
  public static boolean matchesSymbolCode(Quote quote, char code) {
    return hasSymbolCode(quote, quote.getExchange(), code);
  }

  /**
   * Checks the filtered route list, built without the default route, for a name whose code equals
   * the given one; an empty list gives false.
   */
  public static boolean hasSymbolCode(Quote quote, String exchange, char code) {
    List<String> matches = buildSymbolList(quote, exchange, quote.getInstrumentType(), true, false);
    for (String route : matches) {
      if (RouteCodes.toRouteCode(route) == code) {
        return true;
      }
    }
    return false;
  }

  /**
   * Shorthand for resolveCode with the quote's exchange and parent primary.
   */
  public static char getCodeForType(Quote quote, int allocationMethod) {
    return resolveCode(quote, quote.getExchange(), quote.getParentPrimary(), allocationMethod);
  }

  /**
   * Checks run in order: manual routing refuses, full routing accepts a primary exchange at once,
   * a non-routable exchange refuses, and the rest need full or partial routing on.
   */
  public static boolean isAllowedFor(Quote quote, String parentPrimary) {
    AppContext settings = settings();
    if (quote.isManualRouting()) {
      return false;
    }
    if (settings.isFullRoutingEnabled() && jfix.Exchanges.isPrimary(parentPrimary)) {
      return true;
    }
    if (!settings.isRoutableExchange(parentPrimary)) {
      return false;
    }
    return settings.isFullRoutingEnabled() || settings.isPartialRoutingEnabled();
  }

  /**
   * Full routing alone is enough; partial routing also needs route selection enabled.
   */
  public static boolean isMarketEnabled() {
    AppContext settings = settings();
    return settings.isFullRoutingEnabled()
      || (settings.isPartialRoutingEnabled() && settings.isRouteSelectionEnabled());
  }

  /**
   * Resolves the route code character for the quote.
   *
   * @param quote            the quote
   * @param exchange         the exchange to collect routes for
   * @param parentPrimary    the primary exchange
   * @param allocationMethod the allocation method
   */
  public static char resolveCode(Quote quote, String exchange, String parentPrimary, int allocationMethod) {
    // The route list is filtered but gets no default route, so only collected routes can be
    // chosen.
    List<String> routes = buildSymbolList(quote, exchange, quote.getInstrumentType(), true, false);
    if (settings().getServerFeatures().isExchangeRouting()) {
      if (isMarketEnabled()) {
        if (isAllowedFor(quote, parentPrimary)) {
          // The first ROUTE_CODES entry whose name is in the list wins, so the order of
          // ROUTE_CODES, not of the route list, sets priority; no match gives '?'.
          for (char chooseAmex : RouteCodes.ROUTE_CODES) {
            String code = RouteCodes.toRouteName(chooseAmex);
            if (routes.contains(code)) {
              return chooseAmex;
            }
          }
          return '?';
        }
        // method 6 defers to the configured method, -1 to the account's
        int method = allocationMethod != 6
          ? allocationMethod : settings().getAllocationDefaults().getAllocationMethod(quote);
        // The quote is marked auto-allocated only on this path, where the account supplies the
        // method.
        if (method == -1) {
          method = getAllocationCode(quote);
          quote.setAutoAllocated(true);
        }
        // Method 7 falls through to the first collected route, as do the cases where exchange or
        // market routing is off. For example, a passed 6 with a configured 7 ends at
        // routes.get(0), or '?' when the list is empty.
        if (method != 7) {
          return RouteCodes.fromAllocationMethod(method);
        }
      }
    }
    return routes.size() >= 1 ? RouteCodes.toRouteCode(routes.get(0))
      : '?';
  }

  /**
   * Uses the quote's parent primary and allocation params.
   */
  public static int getAllocationCode(Quote quote) {
    return allocationCodeFor(quote.getParentPrimary(), quote.getAllocationParams());
  }

  /**
   * Finds one account and converts its allocation code to an allocation method; when no account is
   * found, '?' is converted instead.
   */
  public static int allocationCodeFor(String parentPrimary, AllocationParams allocationParams) {
    char code = '?';
    AllocationAccount account = null;
    AppContext settings = settings();
    if (settings.isMultiAccount()) {
      // In multi-account mode the account code comes from the params, or from parentPrimary when
      // no params are given; a null code leaves the account null.
      String accountCode = allocationParams == null ? parentPrimary
        : allocationParams.getAccountCode();
      if (accountCode != null) {
        account = settings().getAccountRegistry().findAccount(accountCode);
      }
    } else {
      // Single-account mode uses the default account and ignores both arguments.
      settings = settings();
      account = settings.getDefaultAccount();
    }
    if (account != null) {
      code = account.getAllocationCode();
    }
    return RouteCodes.toAllocationMethod(code);
  }

}
