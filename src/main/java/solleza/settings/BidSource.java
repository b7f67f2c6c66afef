package solleza.settings;

import solleza.update.UpdateContext;

/**
 * The bid price; adjusted, the NAV bid, id 20 or 21 when adjusted.
 */
class BidSource extends ColumnPolicy {

   private final boolean adjusted;

   BidSource(boolean adjusted, SourceListVisitor marker) {
      super(adjusted ? 21 : 20, adjusted ? PriceSources.API_NAV_BID : PriceSources.API_BID, adjusted ? "NAV bid" : "Bid", adjusted ? "NAV bid" : "Bid price", false, UpdateContext.BID_ASK_SIMPLE);
      this.adjusted = adjusted;
   }

   /**
    * The adjusted form is the alternate of the plain one, and the other way round.
    */
   @Override public PriceSource getAlternate() {
      return adjusted ? PriceSources.findById(20) : PriceSources.findById(21);
   }

   @Override public boolean isAdjustable() {
      return true;
   }

   @Override public boolean isHistorical() {
      return true;
   }

   @Override public boolean isRealtime() {
      return true;
   }
}
