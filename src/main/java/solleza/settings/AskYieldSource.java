package solleza.settings;

import solleza.update.UpdateContext;

/**
 * The yield of the ask price, id 7.
 */
class AskYieldSource extends ColumnPolicy {

   private AskYieldSource() {
      super(7, PriceSources.API_ASK_YIELD, "Ask yield", "Ask yield", false, UpdateContext.BID_ASK_SIMPLE);
   }

   /**
    * The marker argument is ignored; this constructor only makes the private one reachable.
    */
   AskYieldSource(SourceListVisitor marker) {
      this();
   }

   @Override public boolean isPercent() {
      return true;
   }
}
