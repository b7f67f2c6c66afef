package solleza.settings;

import solleza.update.UpdateContext;

/**
 * The premium, for contracts without quotes, id 5.
 */
class ScatterSource extends ColumnPolicy {

   private ScatterSource() {
      super(5, PriceSources.API_PREM, "Premium", "Premium", false, UpdateContext.TRADES);
   }

   /**
    * The marker argument is ignored; this constructor only makes the private one reachable.
    */
   ScatterSource(SourceListVisitor marker) {
      this();
   }

   @Override public boolean isHistorical() {
      return true;
   }
}
