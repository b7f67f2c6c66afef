/*
 * Collects the pieces of a brief margin report while the response is read, then copies them into a
 * BriefMarginReport on build. The base currency and rate must be set before createTotalMargin.
 * createTotalMargin must run before any addMargin, because the total starts null and addMargin
 * adds onto it.
 */
package com.ib.risknav.odm.briefmargin;

import com.ib.jolt.ref.contract.ContractID;
import com.ib.jolt.ref.interest.Currency;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * Builder for the brief margin report.
 *
 */
public class BriefMarginBuilder {
  private Set<ContractID> excludedConids = null;
  private String timeStamp;
  private Currency baseCurrency;
  private double baseToUsdExchangeRate;
  /**
   * Holds one entry per currency; a repeated currency is summed into its entry, not replaced.
   */
  private Map<Currency, MarginBean> margins = new HashMap<>();
  private MarginBean totalMargin;

  public BriefMarginReport build() {
    return new BriefMarginReport(timeStamp, excludedConids, baseCurrency, baseToUsdExchangeRate, margins, totalMargin);
  }

  public void setExcludedConids(Set<ContractID> excludedConids) {
    this.excludedConids = Collections.unmodifiableSet(excludedConids);
  }
  public void setTimeStamp(String timeStamp) {
    this.timeStamp = timeStamp;
  }

  public void setBaseCurrency(Currency baseCurrency) {
    this.baseCurrency = baseCurrency;
  }

  public void setBaseToUsdExchangeRate(double baseToUsdExchangeRate) {
    this.baseToUsdExchangeRate = baseToUsdExchangeRate;
  }

  /**
   * Starts at zero initial and maintenance in the base currency; every later margin is converted
   * into it by MarginBean.add.
   */
  public void createTotalMargin() {
    totalMargin = new MarginBean(baseCurrency, 0.0, 0.0, baseToUsdExchangeRate);
  }

  public void addMargin(MarginBean newMargin) {
    MarginBean currentMargin = margins.get(newMargin.getCurrency());
    margins.put(newMargin.getCurrency(), (currentMargin == null) ? newMargin : currentMargin.add(newMargin));
    totalMargin = totalMargin.add(newMargin);
  }
}
