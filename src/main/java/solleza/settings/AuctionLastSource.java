package solleza.settings;

import solleza.update.UpdateContext;

/**
 * The last indicative auction price, id 9.
 */
class AuctionLastSource extends ColumnPolicy {

   private AuctionLastSource() {
      super(9, PriceSources.API_AUCTION_INDIC_LAST, "Auction last", "Indicative auction last", false, UpdateContext.INDICATIVE_AUCTION);
   }

   /**
    * The marker argument is ignored; this constructor only makes the private one reachable.
    */
   AuctionLastSource(SourceListVisitor marker) {
      this();
   }

   @Override public boolean isFuture() {
      return true;
   }
}
