/*
 * Holds the result of a brief margin parse: a timestamp, the base currency and its to-USD rate,
 * per-currency margins, their total in the base currency, and the contract IDs the server left
 * out. It is built only through BriefMarginBuilder in this package, and the deprecated static
 * factory forwards to BriefMarginUtils.
 */
package com.ib.risknav.odm.briefmargin;

import com.ib.jolt.ref.contract.ContractID;
import com.ib.jolt.ref.interest.Currency;
import com.ib.jolt.util.DontObfuscate;
import com.ib.risknav.var.ServerErrorException;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * Brief margin report bean.
 *
 */
@DontObfuscate
public class BriefMarginReport {
  private final String timeStamp;
  private final Currency baseCurrency;
  private final double baseToUsdExchangeRate;
  /**
   * The constructor's putAll fills this map, so later changes to the builder's map do not reach
   * the report; the MarginBean values themselves are shared.
   */
  private final Map<Currency, MarginBean> margins = new HashMap<>();
  private final MarginBean totalMargin;
  /**
   * May be null when the response carried no info line; getExcludedConidCount counts that as zero.
   */
  private final Set<ContractID> excludedConids;

  BriefMarginReport(String timeStamp, Set<ContractID> excludedConids, Currency baseCurrency, double baseToUsdExchangeRate,
               Map<Currency, MarginBean> margins, MarginBean totalMargin)  {
    this.timeStamp = timeStamp;
    this.excludedConids = excludedConids;
    this.baseCurrency = baseCurrency;
    this.baseToUsdExchangeRate = baseToUsdExchangeRate;
    this.margins.putAll(margins);
    this.totalMargin = totalMargin;
  }

  public String getTimeStamp() {
    return timeStamp;
  }

  public Currency getBaseCurrency() {
    return baseCurrency;
  }

  public double getBaseToUsdExchangeRate() {
    return baseToUsdExchangeRate;

  }

  /**
   * Uses the rate carried by that currency's margin entry, so a currency with no margin gives NaN
   * rather than an exception.
   */
  public double getToUsdExhcangeRate(Currency currency) {
    MarginBean margin = margins.get(currency);
    if (margin == null)
      return Double.NaN;

    return margin.getToUsdExchangeRate();
  }

  public Set<Currency> getMarginCurrencies() {
    return Collections.unmodifiableSet(margins.keySet()) ;
  }

  public MarginBean getMargin(Currency currency) {
    return margins.get(currency);
  }

  public MarginBean getTotalMargin() {
    return totalMargin;
  }

  public Set<ContractID> getExcludedConids() {
	    return excludedConids;
  }

  public int getExcludedConidCount() {
    return excludedConids == null ? 0 : excludedConids.size();
  }

  @SuppressWarnings("InconsistentOverloads")
  @Deprecated
  public static BriefMarginReport getMarginBriefReport(String briefMarginData) throws ServerErrorException{
    return BriefMarginUtils.getMarginBriefReport(briefMarginData);
  }

}
