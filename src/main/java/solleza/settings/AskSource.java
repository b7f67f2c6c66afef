package solleza.settings;

import solleza.update.UpdateContext;

/**
 * The ask price, id 3.
 */
class AskSource extends ColumnPolicy {

   private AskSource() {
      super(3, PriceSources.API_ASK, "Ask", "Ask price", false, UpdateContext.BID_ASK_SIMPLE);
   }

   /**
    * The marker argument is ignored; this constructor only makes the private one reachable.
    */
   AskSource(SourceListVisitor marker) {
      this();
   }

   @Override public boolean isHistorical() {
      return true;
   }

   @Override public boolean isRealtime() {
      return true;
   }
}
