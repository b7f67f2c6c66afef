/*
 * Acts as a combo listener that asks the shared client's accounts to build a contract from a
 * security definition and its resolved legs, then hands the contract or a fixed error message to
 * the wrapped callback.
 */
package jalrorio.data;

import jclient.MarketDataContract;

import jalrorio.ComboListener;
import jalrorio.ComboLegsDefinition;

import elrelin.SecDef;

import trader.common.data.ComboCallback;

/**
 * Builds the best combo from the resolved legs and passes it to a callback.
 */
public class BestComboAcceptor implements ComboListener {
  private final ComboCallback callback;

  public BestComboAcceptor(ComboCallback callback) {
    this.callback = callback;
  }

  @Override
  public void onCombo(SecDef def, ComboLegsDefinition legs) {
    MarketDataContract contract = ComboRequester.getSharedClient().getAccounts().buildCombo(def, legs);
    // A null contract from buildCombo is reported as the fixed error, and so is any result while
    // CacheEntry.enabled is set.
    if (!CacheEntry.enabled) {
      if (contract == null) {
        callback.onError("can't construct best combo ec");
      } else {
        callback.onSuccess(contract);
      }
    } else {
      callback.onError("can't construct best combo ec");
    }
  }

  public void reportError(String error) {
    if (callback != null) {
      callback.onError(error);
    }
  }
}
