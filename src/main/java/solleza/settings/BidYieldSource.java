package solleza.settings;

import solleza.update.UpdateContext;

/**
 * The yield of the bid price, id 6.
 */
class BidYieldSource extends ColumnPolicy {

   private BidYieldSource() {
      super(6, PriceSources.API_BID_YIELD, "Bid yield", "Bid yield", false, UpdateContext.BID_ASK_SIMPLE);
   }

   /**
    * The marker argument is ignored; this constructor only makes the private one reachable.
    */
   BidYieldSource(SourceListVisitor marker) {
      this();
   }

   @Override public boolean isPercent() {
      return true;
   }
}
