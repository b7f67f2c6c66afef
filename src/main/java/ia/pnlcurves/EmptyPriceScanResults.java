/*
 * Results placeholder that stores nothing and answers every price set with UNKNOWN_CONTRACT.
 */
package ia.pnlcurves;

import calvarel.ia.TheoreticalPriceSet;

final class EmptyPriceScanResults extends PriceScanResults {

  @Override
  public TpsHolder.ProcessResult processPriceSet(TheoreticalPriceSet set) {
    return TpsHolder.ProcessResult.UNKNOWN_CONTRACT;
  }

}
