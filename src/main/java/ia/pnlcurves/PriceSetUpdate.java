package ia.pnlcurves;

import calvarel.ia.TheoreticalPriceSet;

/**
 * Processes one batch of price sets for the listener, on the thread that runs it.
 */
final class PriceSetUpdate implements Runnable {
   final PriceSetListener listener;
   final TheoreticalPriceSet[] newData;

   PriceSetUpdate(PriceSetListener listener, TheoreticalPriceSet[] newData) {
      this.listener = listener;
      this.newData = newData;
   }

   @Override
   public void run() {
      PriceSetListener.processFrom(listener, newData);
   }
}
