package solleza.settings;

import solleza.update.UpdateContext;

/**
 * The indicative auction price, id 24.
 */
class IndicativeAuctionSource extends ColumnPolicy {

   private IndicativeAuctionSource() {
      super(24, PriceSources.API_INDICATIVE_AUCTION, "Indicative", "Indicative auction", true, UpdateContext.INDICATIVE_AUCTION);
   }

   /**
    * The marker argument is ignored; this constructor only makes the private one reachable.
    */
   IndicativeAuctionSource(SourceListVisitor marker) {
      this();
   }

   @Override public boolean isAdjustable() {
      return true;
   }

   @Override public boolean isRealtime() {
      return true;
   }
}
