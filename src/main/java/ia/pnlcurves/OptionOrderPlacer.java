/*
 * Takes an option position and builds a contract request that copies its identifying fields but
 * carries the opposite right (a call for a put, a put for a call) and size zero. It hands that
 * request to the application's contract lookup, and the result goes to a ContractSelectionCallback
 * built from the caller's callback, the put flag and the base position. Nothing is looked up when
 * the position is undefined, is not an option, or is neither put nor call; a warning is logged
 * instead.
 */
package ia.pnlcurves;

import jalrotor.models.Callback;

import jclient.AppContext;
import jclient.MarketDataContract;

import jfix.ContractRequest;
import jfix.OptionRight;

import jutils.ErrorLog;

import trader.option.data.OptionChainData;

public class OptionOrderPlacer {

   private static AppContext loadClientApp() {

      return AppContext.getInstance();
   }

   public static void placeOrder(MarketDataContract basePosition, Callback<OptionChainData> dataCallback)
   {
      // The warning concatenates the position itself, because an undefined position may have no
      // description to print.
      if( MarketDataContract.isUndefined(basePosition) || ! basePosition.isOption() ) {
         ErrorLog.warn("Only options are allowed " + basePosition);
         return;
      }

      boolean isPut;
      if( basePosition.getRight() == OptionRight.PUT ) {
         isPut = true;
      } else if( basePosition.getRight() == OptionRight.CALL ) {
         isPut = false;
      } else {
         ErrorLog.warn("Only put/call allowed " + basePosition.getDescription());
         return;
      }

      isPut = basePosition.getRight() == OptionRight.PUT
            ? true
            : false
         ;

      ContractRequest order = new ContractRequest();
      order.setConid(basePosition.getConid());
      order.setSymbol(basePosition.getSymbol());
      order.setSecType(basePosition.getSecType());
      order.setExpiry(basePosition.getExpiry());
      order.setStrike(basePosition.getStrike());
      order.setMultiplier(basePosition.getMultiplier());
      order.setCurrency(basePosition.getCurrency());

      // requests the opposite right of the given option
      order.setRight(isPut
            ? OptionRight.CALL.putOrCall()
            : OptionRight.PUT.putOrCall()
         );
      // The request carries no quantity; it only identifies a contract to look up.
      order.setSize(0);

      loadClientApp().getContractLookup()
         .lookup(
            order,
            new ContractSelectionCallback(dataCallback, isPut, basePosition)
         );
   }

   /**
    * Gives classes in the package the shared AppContext instance.
    */
   static AppContext clientApp() {

      return loadClientApp();
   }
}
