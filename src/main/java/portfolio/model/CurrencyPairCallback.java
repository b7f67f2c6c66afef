/*
 * Each call handles one resolved contract. It registers the contract with the ModelManager, stores
 * it under this callback's currency in the map shared with the other callbacks, and logs the map.
 * The instance whose put brings the map up to the expected size passes the map on.
 */
package portfolio.model;

import jalrotor.models.Callback;

import java.util.Set;

import jclient.MarketDataContract;

/**
 * Collects the contracts of the currencies and hands on the map once all expected ones are in.
 */
class CurrencyPairCallback implements Callback<MarketDataContract> {

  final CurrencyPairMap currencyPairs;
  final String          currency;
  final Set             expected;
  final Callback        callback;
  final ModelManager    owner;
  
  CurrencyPairCallback(ModelManager owner, CurrencyPairMap currencyPairs, String currency, Set expected, Callback callback) {
    super();
    this.owner = owner;
    this.currencyPairs = currencyPairs;
    this.currency = currency;
    this.expected = expected;
    this.callback = callback;
  }

  @Override
  public void execute(MarketDataContract contract) {
    ModelManager.registerContract(owner, contract);
    currencyPairs.put(currency, contract);
    ModelManager.log("Result currency pairs " + currencyPairs, new Object[0]);
    // Completion is decided by size, not by which keys are present. With three expected
    // currencies, the third distinct key fires the callback. A repeated currency overwrites its
    // entry, so the count does not advance.
    if (currencyPairs.size() == expected.size())
      callback.execute(currencyPairs);
  }

}
