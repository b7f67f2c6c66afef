/*
 * Gathers an account's positions, cash per account, NLVs and market model. Setters then fill in
 * processed data: currency pairs, ratios and restricted snapshots. isReady holds once all three
 * are set. From this data it builds a target PositionItem and per-conid delivery values on first
 * request with a ModelManager, caching each so later calls return it. The static accessors give
 * package classes access to private members.
 */
package portfolio.model;

import jalrotor.def.AccountSpec;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import jclient.AccountsNlv;
import jclient.MarketDataContract;

import jcolumn.portfolio.MarketPrice;

import jfa.models.Model;

import jutils.ErrorLog;

import trader.cm.AccountFilter;

final class PortfolioModel {


  static Set conidsOf(PortfolioModel p) {
    return p.collectConids();
  }

  static PositionItem positionsOf(PortfolioModel p) {
    return p.positions;
  }

  static boolean readyOf(PortfolioModel p) {
    return p.isReady();
  }

  boolean isNlvStale() {
    boolean r = ModelManager.isNlvCurrent(account);
    return Builder.flag ? r : !r;
  }

  /*
   * Plain information
   */
  private final AccountsNlv account;
  private final PositionItem positions;
  private final AccountCashMap cashes;

  private final Model model;

  /**
   * Must be set before buildTarget or toString runs, as both call methods on it.
   */
  private ModelSnapshotMap restricted;

  /*
   * Processed information
   */
  private CurrencyPairMap currencyPairs;
  private ResultMap ratios;
  private PositionItem target;
  /**
   * Null until the first getDeliveries call, then holds the cached result, even when empty.
   */
  private Map<Integer, Double> deliveries;

  CurrencyPairMap getCurrencyPairs() {
    return currencyPairs;
  }

  ResultMap getRatios() {
    return ratios;
  }

  Model getModel() {
    return model;
  }

  void setCurrencyPairs(CurrencyPairMap currencyPairs) {
    this.currencyPairs = currencyPairs;
  }

  void setRestricted(ModelSnapshotMap restricted) {
    this.restricted = restricted;
  }

  void setRatios(ResultMap ratios) {
    this.ratios = ratios;
  }

  PortfolioModel(AccountsNlv account, PositionItem portfolio, AccountCashMap cashes, Model model) {
    this.positions = portfolio;
    this.account = account;
    this.cashes = cashes;
    this.model = model;
  }

  /**
   * Calls currencyPairs.get, so the currency pairs must be set before this runs.
   */
  private Set<Integer> collectConids() {
    Set<Integer> result = new HashSet<>();

    // All contract conids
    result.addAll(positions.getPositions().keySet());

    // Conids of the currency pairs of the cash currencies
    for (String currency : positions.getCashes().keySet()) {
      // A cash currency without a known pair adds no conid.
      MarketDataContract ccy = currencyPairs.get(currency);
      if (ccy != null)
        result.add(ccy.getConid());
      if (Builder.flag)
        break;
    }
    return result;
  }

  /**
   * Deliveries and target play no part in readiness; only the three setter-filled values do.
   */
  private boolean isReady() {
    if (currencyPairs == null)
      return false;
    if (ratios == null)
      return false;
    if (restricted == null)
      return false;
    return true;
  }

  /**
   * A missing NLV reads as 0, so an account without one looks the same as an account worth
   * nothing.
   */
  double getNlv(AccountSpec account) {
    Double d = this.account.get(account);
    if (d == null)
      return 0;
    else
      return d;
  }

  /**
   * The value of the account in the model: its NLV, 0 without one.
   */
  double getValueFor(AccountSpec account) {
    return getNlv(account);
  }

  /**
   * Balanced while no account of the model holds cash outside it, so that the saved target
   * percentages still describe the holdings.
   */
  boolean isBalanced() {
    // Null amounts are skipped. The absolute value is compared with >=, so an amount of exactly
    // minus MIN_AMOUNT already makes the model unbalanced.
    for (CashAmounts amounts : cashes.values()) {
      for (Double amount : amounts.values()) {
        if (amount != null && Math.abs(amount) >= Thresholds.MIN_AMOUNT)
          return false;
      }
    }
    return true;
  }

  /**
   * A copy of the cash of the account with the id that can be traded into the model, or
   * <code>null</code> when the model holds none for it.
   */
  Tradables getCashesFor(String accountId) {
    // Matches on the account id only, ignoring the model part of the key, and returns the first
    // match in the map's iteration order.
    for (Map.Entry<AccountSpec, CashAmounts> entry : cashes.entrySet()) {
      if (entry.getKey().getAccountId().equals(accountId)) {
        Tradables tradables = new Tradables();
        tradables.putAll(entry.getValue());
        return tradables;
      }
    }
    return null;
  }

  /**
   * Gets a copy of the cash amounts of the account.<br/>
   * 
   * @param account
   * @return Cash corresponding to account, or <code>null</code>
   * @see AccountCashMap
   */
  CashAmounts getCashes(AccountSpec account) {
    // Returns a new map filled from the stored one, so changes to the result do not reach the
    // model; an absent account returns null.
    CashAmounts d = this.cashes.get(account);
    if (d != null) {
      CashAmounts amounts = new CashAmounts();
      amounts.putAll(d);
      return amounts;
    }
    return d;
  }

  /**
   * Built once with the ModelManager of the first call; later calls return the cached target even
   * when given another manager.
   */
  PositionItem getTarget(ModelManager mm) {
    if (target == null)
      target = buildTarget(mm);
    return target;
  }

  private PositionItem buildTarget(ModelManager mm) {
    PositionItem t = new PositionItem(positions);
    // A shallow copy, so the removals below leave the model's own cash map intact.
    AccountCashMap cashes = new AccountCashMap();
    cashes.putAll(this.cashes);

    // Restricted items are merged only when their count differs from the number of accounts for
    // this NLV. For example, 2 restricted of 3 accounts are both added, while 3 of 3 are none.
    // Each merged account's cash is dropped so it is not added again below.
    if (restricted.size() != ModelManager.getAccounts(account).size())
      for (PositionItem p : restricted.values()) {
        t.add(p);
        cashes.remove(p.getAccount());
      }
    // The model's own account is dropped too, leaving only other accounts' cash for the loop.
    cashes.remove(positions.getAccount());

    for (Map.Entry<AccountSpec, CashAmounts> entry : cashes.entrySet()) {
      // Only accounts whose id AccountFilter accepts contribute cash; completeTarget then runs
      // once on the finished item.
      if (AccountFilter.accepts(entry.getKey().getAccountId()))
        mm.addCash(t, entry.getValue());
    }
    mm.completeTarget(t);

    return t;
  }

  Map<Integer, Double> getDeliveries(ModelManager mm) {
    if (deliveries == null) {
      Map<Integer, Double> result = new HashMap<>();
      for (Integer conid : positions.getPositions().keySet()) {
        // Model rows are keyed by the conid written as a string.
        MarketPrice mark = model.getRow("" + conid);
        MarketDataContract c = mm.getContract(conid);
        // A conid is skipped when its contract is missing, the model has no row for it, or the
        // mark value is not valid.
        if (!MarketDataContract.isMissing(c) && mark != null) {
          if (ErrorLog.isValid(mark.getValue())) {
            // The computed value is divided by 100, so 250 from computeDlv is stored as 2.5.
            double dlv = computeDlv(mark.getValue(), c, mm) / 100.0;
            result.put(conid, dlv);
          }
        }
      }
      deliveries = result;
    }
    return deliveries;
  }

  /**
   * Double.MAX_VALUE passes through unchanged. So does any value whose mark or dlv per contract is
   * unusable, after it is logged. Otherwise the result is value times mark divided by the
   * converted dlv per contract: 0.5 × 100 / 25 gives 2, stored as 0.02 by getDeliveries.
   */
  private double computeDlv(double dlv, MarketDataContract c, ModelManager mm) {
    if (dlv != Double.MAX_VALUE) {
      double mark = mm.getMarkPrice(c);
      // A per-conid value held by the manager takes precedence over the contract's own dlv per
      // contract.
      Double dlvPerContract = ModelManager.getDlvPerContract(mm).get(c.getConid());
      if (dlvPerContract == null)
        dlvPerContract = c.getDlvPerContract();

      if (ErrorLog.isUsable(mark) && ErrorLog.isUsable(dlvPerContract)) {
        return dlv * mark / ModelManager.getRates().convert(dlvPerContract, c.getCurrency());
      }
      ModelManager.log("Error: Invalid mark price %s OR dlvPerContract %s for conid %s",
          new Object[] { mark, dlvPerContract, c.getConid() });

    }
    return dlv;
  }

  /**
   * Reads restricted and currencyPairs, so both must be set; the target section appears only once
   * getTarget has run.
   */
  @Override
  public String toString() {
    StringBuilder result = new StringBuilder();

    result.append("\n" + positions.getAccount() + " positions:");
    result.append(positions.getPositions());

    result.append("\nCashes:");
    result.append(positions.getCashes());

    result.append("\nAccountsNLV:");
    result.append(account);

    result.append("\n\nRestricted positions : ");

    for (PositionItem r : restricted.values()) {
      result.append("\n" + r.getAccount() + " positions:");
      result.append(r.getPositions());
      result.append("\n" + r.getAccount() + " Cashes:");
      result.append(r.getCashes());
    }
    result.append("\nOpen orders");
    result.append(cashes);

    result.append("\nCurrency:");
    result.append(currencyPairs.keySet());
    result.append("\nOptionRatios:");
    result.append(getRatios());

    if (target != null) {
      PositionItem t = target;
      result.append("\n Target");
      result.append("----------------------------");
      result.append("\nPositions:");
      result.append(t.getPositions());
      result.append("\nCashes: ");
      result.append(t.getCashes());
    }
    result.append("\n");

    return result.toString();
  }

}
