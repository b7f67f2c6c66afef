package ia.pnlcurves;

import calvarel.ia.TheoreticalPriceSet;

/**
 * The price scan results of one option right of the PnL curves model, into which each new
 * theoretical price set is processed.
 */
class TpsHolder {

   /**
    * What processing a price set did.
    */
   enum ProcessResult {
      NEW_DATA,
      FAILURE,
      UNKNOWN_CONTRACT
   }

   private volatile PriceScanResults results = PriceScanResults.EMPTY;

   ProcessResult process(TheoreticalPriceSet priceSet) {
      return results.processPriceSet(priceSet);
   }

   PriceScanResults getResults() {
      return results;
   }

   /** Starts collecting results for a new position; without one, every set is unknown. */
   void reset(boolean hasPosition) {
      results = hasPosition ? new PriceScanResults() : PriceScanResults.EMPTY;
   }
}
