package solleza.settings;

import solleza.update.UpdateContext;

/**
 * The official price of the exchange, id 2.
 */
class OfficialSource extends ColumnPolicy {

   private OfficialSource() {
      super(2, PriceSources.API_OFFICIAL, "Official", "Official price", false, UpdateContext.BID_ASK_SIMPLE);
   }

   /**
    * The marker argument is ignored; this constructor only makes the private one reachable.
    */
   OfficialSource(SourceListVisitor marker) {
      this();
   }

   @Override public boolean isHistorical() {
      return true;
   }
}
