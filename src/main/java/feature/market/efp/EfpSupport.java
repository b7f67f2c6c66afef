package feature.market.efp;

import jclient.Contract2;

import jfix.ExchangeNames;

/**
 * Exchange for physical: futures traded on the EFP exchange.
 */
public final class EfpSupport {

   private EfpSupport() {
   }

   public static boolean isEfp(Contract2 contract) {
      return contract.isOnExchange(ExchangeNames.IBEFP);
   }
}
