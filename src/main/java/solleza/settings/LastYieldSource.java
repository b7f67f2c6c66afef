package solleza.settings;

import solleza.update.UpdateContext;

/**
 * The yield of the last traded price, id 4.
 */
class LastYieldSource extends ColumnPolicy {

   private LastYieldSource() {
      super(4, PriceSources.API_LAST_YIELD, "Last yield", "Last yield", false, UpdateContext.TRADES);
   }

   /**
    * The marker argument is ignored; this constructor only makes the private one reachable.
    */
   LastYieldSource(SourceListVisitor marker) {
      this();
   }

   @Override public boolean isPercent() {
      return true;
   }
}
