package ia.pnlcurves;

import calvarel.ia.TheoreticalPriceSet;

/**
 * The answer to one price scan request: the parameters it was made with and either the price set
 * or the error message.
 */
final class PriceScanResult {
   private final PriceScanParams params;
   private final TheoreticalPriceSet priceSet;
   private final String message;

   PriceScanResult(PriceScanParams params, TheoreticalPriceSet priceSet, String message) {
      this.params = params;
      this.priceSet = priceSet;
      this.message = message;
   }

   PriceScanParams getParams() {
      return params;
   }

   /** Null when the scan failed. */
   TheoreticalPriceSet getPriceSet() {
      return priceSet;
   }

   /** Null when the scan succeeded. */
   String getMessage() {
      return message;
   }
}
