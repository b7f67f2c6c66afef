/*
 * Receives an interest rate from the rate service and stores it in the holder that the price-scan
 * library passed to PriceScanRequest.getInterestRate.
 */
package ia.pnlcurves;

import com.ib.jolt.ref.interest.InterestRate;
import com.ib.jolt.util.Holder;

import jalrotor.models.Callback;

class InterestRateCallback implements Callback<InterestRate> {

  final Holder holder;
  final PriceScanRequest parent;

  InterestRateCallback(PriceScanRequest parent, Holder holder) {
    this.parent = parent;
    this.holder = holder;
  }

  @Override
  public void execute(InterestRate param) {
    holder.set(param);
  }

}
