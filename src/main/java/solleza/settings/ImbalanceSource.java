package solleza.settings;

import solleza.update.UpdateContext;

/**
 * The order imbalance; scaled, the auction imbalance, id 10 or 11 when scaled.
 */
class ImbalanceSource extends ColumnPolicy {

   private final boolean scaled;

   ImbalanceSource(boolean scaled, SourceListVisitor marker) {
      super(scaled ? 11 : 10, scaled ? PriceSources.API_AUCTION_IMBALANCE : PriceSources.API_IMBALANCE, scaled ? "Auction imbalance" : "Imbalance", scaled ? "Auction imbalance" : "Imbalance", false, UpdateContext.INDICATIVE_AUCTION);
      this.scaled = scaled;
   }

   /**
    * The scaled form is the alternate of the plain one, and the other way round.
    */
   @Override public PriceSource getAlternate() {
      return scaled ? PriceSources.findById(10) : PriceSources.findById(11);
   }

   @Override public boolean isAdjustable() {
      return true;
   }

   @Override public boolean isVolumeBased() {
      return true;
   }
}
