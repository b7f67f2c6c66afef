/*
 * Collects currency pair contracts: each one is registered with the owning ValuationService, then
 * stored in the shared result map under this collector's key.
 */
package portfolio.model;

import java.util.Set;

import jalrotor.models.Callback;

import jclient.MarketDataContract;

class CurrencyPairCollector implements Callback<MarketDataContract>
{
  final CurrencyPairMap results;
  final String params;
  final Set currencies;
  final Callback finishListener;
  final ValuationService owner;
  
  CurrencyPairCollector(ValuationService owner, CurrencyPairMap results, String params, Set currencies, Callback finishListener)
  {
    this.owner = owner;
    this.results = results;
    this.params = params;
    this.currencies = currencies;
    this.finishListener = finishListener;
  }
  
  @Override
  public void execute(MarketDataContract contract)
  {
    ValuationService.addContract(this.owner, contract);
    this.results.put(this.params, contract);
    ValuationService.log("Result currency pairs " + this.results);
    // The listener fires only when the map size equals the currency count. A second contract under
    // the same key replaces the first and adds no entry, so with two currencies the listener still
    // waits for a second key.
    if (this.results.size() != this.currencies.size()) {
      return;
    }
    this.finishListener.execute(this.results);
  }
}
