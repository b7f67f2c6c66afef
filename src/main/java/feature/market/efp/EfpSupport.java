package feature.market.efp;

import jclient.MarketDataContract;

import jfix.ExchangeNames;

/**
 * Exchange for physical: futures traded on the EFP exchange.
 */
public final class EfpSupport {

   private EfpSupport() {
   }

   public static boolean isEfp(MarketDataContract contract) {
      return contract.isOnExchange(ExchangeNames.IBEFP);
   }
}
