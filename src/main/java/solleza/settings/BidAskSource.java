package solleza.settings;

import solleza.update.UpdateContext;

/**
 * The averaged bid and ask, id 25.
 */
class BidAskSource extends ColumnPolicy {

   private BidAskSource() {
      super(25, PriceSources.API_BID_ASK, "Bid/Ask", "Bid and ask", false, UpdateContext.BID_ASK);
   }

   /**
    * The marker argument is ignored; this constructor only makes the private one reachable.
    */
   BidAskSource(SourceListVisitor marker) {
      this();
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

   @Override public boolean isMultiValued() {
      return true;
   }
}
