/*
 * Waits for contract data for one position and reports the outcome to the model. A loaded contract
 * triggers onUnderlyingLoaded with the stored position's underlying, and an error triggers
 * onUnderlyingFailed. Once destroy has run, both callbacks return without touching the model.
 */
package ia.pnlcurves;

import java.util.concurrent.atomic.AtomicBoolean;

import jclient.MarketDataContract;
import trader.common.data.ContractDataListener;
import obtator.trader.common.DerivativeManagerHolder;

final class PnlCurvesListener implements ContractDataListener,
    DerivativeManagerHolder {

  final PnlCurvesModel model;

  /**
   * Atomic, so a destroy on one thread is seen by a data callback arriving on another thread.
   */
  private final AtomicBoolean destroyed;
  private final MarketDataContract position;

  public PnlCurvesListener(PnlCurvesModel model, MarketDataContract position) {
    this.model = model;
    this.destroyed = new AtomicBoolean();
    this.position = position;
  }

  @Override
  public void onContract(MarketDataContract order) {
    if (destroyed.get()) {
      return;
    }
    // Reports the underlying of the position given at construction, not the contract delivered to
    // this callback.
    PnlCurvesModel.onUnderlyingLoaded(model, position.getUnderlying());
  }

  @Override
  public void onError(String message) {
    if (destroyed.get()) {
      return;
    }
    PnlCurvesModel.onUnderlyingFailed(model);
  }

  @Override
  public void destroy() {
    destroyed.set(true);
  }

}
