/*
 * On timeout, reads the owner's price snapshot, logs it, and recalculates the subscription from
 * the best price and volatility the snapshot has.
 */
package feature.volatilitylab.base;

import jclient.PriceSnapshot;

import jutils.ErrorLog;

class VolatilityTimeoutTask
  implements Runnable {
  final ThreeSigmaSubscription owner;

  VolatilityTimeoutTask(ThreeSigmaSubscription owner) {
    this.owner = owner;
  }

  @Override public void run() {
    PriceSnapshot snapshot = owner.getMarketDataHandle();
    double volumeValue = snapshot.getVolatility();
    // An invalid primary volatility is replaced by the fallback one.
    if (!ErrorLog.isValid(volumeValue)) {
      volumeValue = snapshot.getFallbackVolatility();
    }

    ErrorLog.log(owner.getContract().getDescription() + " timeout on last %s vol %s", new Object[]{snapshot.getLast(), volumeValue});

    // Last is preferred over close. With neither one, Double.MAX_VALUE is passed as the price.
    double priceSnapshot;
    if (snapshot.hasLast()) {
      priceSnapshot = snapshot.getLast();
    } else if (snapshot.hasClose()) {
      priceSnapshot = snapshot.getClose();
    } else {
      priceSnapshot = Double.MAX_VALUE;
    }
    ThreeSigmaSubscription.recalculate(owner, priceSnapshot, volumeValue);
  }
}
