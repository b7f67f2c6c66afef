/*
 * Holds initial and maintenance margin for one currency together with that currency's to-USD rate,
 * read either from a Margin XML element's attributes or given directly. Fields are final, so add
 * returns a new bean rather than changing either operand.
 */
package com.ib.risknav.odm.briefmargin;

import com.ib.jolt.ref.interest.Currency;
import com.ib.jolt.util.DontObfuscate;

import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

/**
 * Margin bean.
 *
 */
@DontObfuscate
public class MarginBean {
  private final Currency currency;
  private final double initial;
  private final double maintenance;
  private final double toUsdExchangeRate;

  MarginBean(Node margin) {
    NamedNodeMap attributes = margin.getAttributes();
    currency = new Currency(attributes.getNamedItem("currency").getNodeValue());
    initial = Double.parseDouble(attributes.getNamedItem("initial").getNodeValue());
    maintenance = Double.parseDouble(attributes.getNamedItem("maintenance").getNodeValue());
    toUsdExchangeRate = Double.parseDouble(attributes.getNamedItem("to_usd_exchange_rate").getNodeValue());
  }

  public MarginBean(Currency currency, double initial, double maintenance, double toUsdExchangeRate) {
    this.currency = currency;
    this.initial = initial;
    this.maintenance = maintenance;
    this.toUsdExchangeRate = toUsdExchangeRate;
  }

  public MarginBean add(MarginBean nextMargin) {
    // k rescales the other margin by the ratio of the two to-USD rates: with this rate 2.0, the
    // other rate 1.0 and the other initial 100, k is 0.5 and 50 is added. Equal currencies skip
    // the ratio.
    double k = this.currency.equals(nextMargin.currency) ? 1.0 : nextMargin.toUsdExchangeRate / this.toUsdExchangeRate;
    double newInitial = this.initial + nextMargin.initial * k;
    double newMaintenance = this.maintenance + nextMargin.maintenance * k;
    // The sum keeps this bean's currency and rate, so the left operand fixes the unit.
    return new MarginBean(this.currency, newInitial, newMaintenance, this.toUsdExchangeRate);
  }

  public Currency getCurrency() {
    return currency;
  }

  public double getInitial() {
    return initial;
  }

  public double getMaintenance() {
    return maintenance;
  }

  public double getToUsdExchangeRate() {
    return toUsdExchangeRate;
  }

}
