package solleza.settings;

import solleza.update.UpdateContext;

/**
 * The averaged NAV bid and ask of a fund, id 57.
 */
class NavBidAskSource extends ColumnPolicy {

   private NavBidAskSource() {
      super(57, PriceSources.API_NAV_BID_ASK, "NAV bid/ask", "NAV bid and ask", true, UpdateContext.NAV_BID_ASK);
   }

   /**
    * The marker argument is ignored; this constructor only makes the private one reachable.
    */
   NavBidAskSource(SourceListVisitor marker) {
      this();
   }

   @Override public boolean isMultiValued() {
      return true;
   }
}
