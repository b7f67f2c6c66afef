package solleza.settings;

import solleza.update.UpdateContext;

/**
 * The last net asset value of a fund, id 19.
 */
class NavLastSource extends ColumnPolicy {

   private NavLastSource() {
      super(19, PriceSources.API_NAV_LAST, "NAV last", "NAV last", true, UpdateContext.NAV_BID_ASK);
   }

   /**
    * The marker argument is ignored; this constructor only makes the private one reachable.
    */
   NavLastSource(SourceListVisitor marker) {
      this();
   }

   @Override public boolean isRealtime() {
      return true;
   }
}
