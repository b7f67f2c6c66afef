package solleza.settings;

import solleza.update.UpdateContext;

/**
 * The last traded price, id 1.
 */
class LastSource extends ColumnPolicy {

   private LastSource() {
      super(1, PriceSources.API_LAST, "Last", "Last price", false, UpdateContext.TRADES);
   }

   /**
    * The marker argument is ignored; this constructor only makes the private one reachable.
    */
   LastSource(SourceListVisitor marker) {
      this();
   }

   @Override public boolean isHistorical() {
      return true;
   }

   @Override public boolean isRealtime() {
      return true;
   }
}
